// Stand-in for a library's shrunk blocking call (library insides reached only from
// app.dispatch.DispatchRunnable kind 22).
package app.dispatch2

fun interface BlockingCall {
    fun execute(): Any?
}
