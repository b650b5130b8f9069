// Stand-in for ExoPlayer's shrunk ListenerSet.Event (library insides): an event handed to each
// listener. EventInvoker is the same interface under the name androidx...internal.a_2 uses.
package p8

fun interface h_2 {
    fun invoke(listener: Any?)
}

typealias EventInvoker = h_2
