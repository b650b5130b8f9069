// Stand-in for a library's shrunk result callback (library insides reached only from
// app.dispatch.DispatchRunnable's default branch).
package app.callback

fun interface ResultCallback {
    fun onResult(result: Any?)
}
