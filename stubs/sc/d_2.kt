// Stand-in for a library's shrunk cache class (library insides reached only from
// app.DispatchRunnable kind 1): a sized holder.
package sc

class d_2(@JvmField val size: Int)
