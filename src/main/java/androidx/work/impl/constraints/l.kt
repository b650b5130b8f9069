package androidx.work.impl.constraints

/**
 * Small app tasks that the shrinker merged into one class: [kind] picks the task, [target] and
 * [argument] are what it works on. Kind 5 is the legacy SQLite database migration (run
 * by app.DispatchRunnable kind 27 in a transaction of the app database, NewsService.db).
 */
class l(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : () -> Any?, Runnable {

    override fun run() {
        invoke()
    }

    override fun invoke(): Any? = when (kind) {
        5 -> {
            // The steps that copy the legacy tables (target, a DatabaseHelper) into ObjectBox for
            // argument (the NewsService) are not part of the first commit, so nothing moves.
            null
        }
        else -> throw IllegalArgumentException("No task of kind $kind")
    }
}
