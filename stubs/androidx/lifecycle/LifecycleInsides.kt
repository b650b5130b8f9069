// Stand-ins for lifecycle library insides under shrunk names (a view-model store owner e1_2, the
// saved-state support r0_2, a lifecycle owner v_2); reached only from library branches of
// app.callbacks.DispatchingSupplier (kinds 2 and 19), which no app code creates.
package androidx.lifecycle

interface e1_2

object r0_2 {
    @JvmStatic
    fun d(owner: e1_2): Any? = null
}

interface ObserverRegistry {
    fun a(observer: Any)
}

interface v_2 {
    val lifecycle: ObserverRegistry
}
