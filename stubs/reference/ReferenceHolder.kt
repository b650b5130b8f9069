// Stand-in for a library's merged reference holder; built only in app.callbacks.DispatchingSupplier
// kind 23, which no app code creates.
package reference

class ReferenceHolder(@JvmField val kind: Int)
