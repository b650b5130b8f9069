// Stand-ins for two library insides that app.DispatchRunnable runs (kind 0: a pending task,
// kind 1: an evaluator whose cache it fills); only library code posts those kinds.
package app

open class PendingTask {
    open fun execute() {
    }
}

class Evaluator {
    @JvmField
    var cache: sc.d_2? = null
}
