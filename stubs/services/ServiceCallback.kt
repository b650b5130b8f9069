// Stand-ins for a Play services client's insides (a pending operation, a service callback and the
// task it posts to its client's handler), reached only from TaskRunnable: just the members it
// touches; running them does nothing.
package services

import android.os.Handler
import android.os.Looper

class ServiceClient {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}

class ServiceCallback(@JvmField val client: ServiceClient)

class ClientTask(@JvmField val client: ServiceClient, @JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}

class PendingOperation {
    fun execute() {
    }
}
