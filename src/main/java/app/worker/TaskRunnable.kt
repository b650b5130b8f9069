/*
 * Packs four unrelated jobs into one Runnable chosen by kind. first and second are cast to
 * whatever that kind expects, so a wrong pairing fails with ClassCastException at run time. Kind 0
 * starts constraint tracking for a work spec, and kind 1 runs a task with optional network
 * blocking. Kind 2 adds an unwrapped view to a client, and any other kind sets a window
 * background.
 */
package app.worker

import android.graphics.drawable.BitmapDrawable
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.Window
import androidx.work.e_2
import androidx.work.impl.constraints.s_2
import app.coroutines.TaskDispatcher
import app.dispatch2.WorkTaskExecutor
import app.executor.ExecutorThreadFactory
import app.task.OverlayHolder
import app.workkeys.WorkKeys
import com.google.android.gms.ads.internal.client.zzek
import com.google.android.gms.ads.internal.overlay.zzm
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper

/** Runs one of several small tasks, chosen by [kind], on [first] and [second]. */
class TaskRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when(kind){
            0 -> {
                // Starts tracking the constraints of a running work spec, if it has any.
                val watcher = first as ConstraintWatcher
                val processor = watcher.workManager.g
                val workSpecId = second as String
                val workSpec = synchronized(processor.k) {
                    processor.c(workSpecId)?.a_3
                }
                if (workSpec != null && e_2.j != workSpec.constraints) {
                    // The spec map and its tracking job are updated together under watcher.lock,
                    // both keyed by WorkKeys.keyOf(workSpec).
                    synchronized(watcher.lock) {
                        watcher.workSpecs.put(WorkKeys.keyOf(workSpec), workSpec)
                        val job = s_2.a(
                            watcher.constraintsTracker,
                            workSpec,
                            (watcher.taskExecutor as WorkTaskExecutor).dispatcher as TaskDispatcher,
                            watcher
                        )
                        watcher.jobs.put(WorkKeys.keyOf(workSpec), job)
                    }
                }
            }
            1 -> {
                val blocker = first as ExecutorThreadFactory
                // When preventNetwork is set, any later network access on this thread kills the
                // process through penaltyDeath. The policy stays on the thread after the task
                // returns.
                if (blocker.preventNetwork) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                try {
                    (second as Runnable).run()
                } catch (t: Throwable) {
                    // A throwable from the task is caught and at most logged, so it does not
                    // propagate out of run.
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }
            2 -> {
                val client = second as zzek
                val view = ObjectWrapper.unwrap<View>(first as IObjectWrapper)
                client.m.addView(view)
            }
            else->{
                // Any kind other than 0, 1 or 2 lands here: first must be a BitmapDrawable and
                // second an OverlayHolder.
                val window: Window = ((second as OverlayHolder).overlay as zzm).c.window
                window.setBackgroundDrawable(first as BitmapDrawable)
            }
        }
    }

    /**
     * blocker is stored as first and block as second.
     */
    constructor(kind: Int, blocker: Any?, block: Any?, s: Boolean)
            : this(kind, blocker, block)
}
