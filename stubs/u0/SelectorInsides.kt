// Stand-ins for a library's shrunk accessibility node providers (library insides reached only
// from app.delegate.MultiDelegate kind 29).
package u0

open class e_2

open class f_2(@JvmField val owner: Any?)

open class g_2(owner: Any?) : f_2(owner)
