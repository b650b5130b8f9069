package migration

import android.content.Context
import java.util.concurrent.Executors

/**
 * Moves the legacy SQLite database into ObjectBox (app.DispatchRunnable kind 27). Keeps the
 * application context; [db] runs the migration tasks one after another, off the main thread.
 */
class DatabaseMigration(context: Context) {

    @JvmField
    val appCtx: Context = context.applicationContext

    class TaskQueue {
        private val executor = Executors.newSingleThreadExecutor()

        fun g(task: () -> Any?) {
            executor.execute { task() }
        }
    }

    companion object {
        @JvmField
        val db = TaskQueue()
    }
}
