package app.callbacks2

import app.log.Logger
import app.websocket.SocketEventListener

/**
 * A task that picks its work by [kind]. Kind 14: the traffic socket failed (target: the socket's
 * listener, first: the Throwable, second: the response, if any); it is logged and the client
 * disconnects, as on a close.
 */
class SwitchRunnable(val target: Any?, val first: Any?, val second: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            14 -> {
                val listener = target as SocketEventListener
                Logger.log("ws:onFailure: " + (first as Throwable?)?.message)
                listener.manager.disconnect()
            }
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
    }
}
