/*
 * Checks the ActivityManager's list of processes in an error state. When this app's own uid is
 * reported as not responding, it captures the main thread's stack as a JSON array string and saves
 * it through ErrorDialogHelper. lastStack keeps the same stack from being saved twice in a row.
 * WeakCrashTracker can switch the check off for this class, and it receives any throwable raised
 * during the check.
 */
package app.diagnostics

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import common.EmbedBuilders
import logging.NoopLogger
import org.json.JSONArray
import crash.guard.WeakCrashTracker
import reporting.ErrorDialogHelper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrReporter {

    @JvmField
    val appUid = Process.myUid()
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    val sink = NoopLogger(11)

    @JvmField
    var lastStack = ""

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        if (WeakCrashTracker.isTracked(AnrReporter::class.java)) return
        try {
            manager.getProcessesInErrorState()?.forEach { error ->
                if (error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && error.uid == appUid) {
                    val thread = Looper.getMainLooper().thread
                    // Each frame becomes one string element of a JSON array, and the array's text
                    // is the value compared and saved.
                    val stack = thread.stackTrace.run {
                        toList().fold(JSONArray()) { output, element ->
                            output.put(element.toString())
                        }
                    }.toString()
                    // The stack is saved only when it differs from the previous one, so repeated
                    // checks during one freeze produce a single report; lastStack is updated
                    // before saving.
                    if (stack != lastStack && EmbedBuilders.isReportable(thread)) {
                        lastStack = stack
                        ErrorDialogHelper.create(error.shortMsg, stack).save()
                    }
                }
            }
        } catch (t: Throwable) {
            WeakCrashTracker.reportCrash(AnrReporter::class.java, t)
        }
    }

}
