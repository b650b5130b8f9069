// Stand-in for androidx.core's ActivityRecreator posted steps (library insides reached only from
// TaskRunnable's recreate branch): it does nothing when run.
package tasks

class PostedTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flag: Boolean,
) : Runnable {
    override fun run() {
    }
}
