// Stand-in for a library's shrunk task (library insides reached only from app.DispatchRunnable
// kind 18).
package u2

open class i_2 {
    open fun m() {
    }
}
