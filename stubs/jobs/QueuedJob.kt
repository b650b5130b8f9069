// Stand-in for a library's queued job (library insides reached only from TaskRunnable).
package jobs

class QueuedJob {
    fun execute() {
    }
}
