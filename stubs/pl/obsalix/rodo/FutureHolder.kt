// Stand-in for a library's shrunk future holder (library insides reached only from
// app.dispatch.DispatchRunnable kind 10).
package pl.obsalix.rodo

class FutureHolder(@JvmField val future: Any?)
