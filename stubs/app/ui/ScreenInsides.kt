// Stand-ins for a library's shrunk screen event and its posted task (library insides reached only
// from app.dispatch.DispatchRunnable kind 19).
package app.ui

class ScreenEvent

class ScreenTask(@JvmField val kind: Int, @JvmField val event: ScreenEvent, @JvmField val host: Any?) : Runnable {
    override fun run() {
    }
}
