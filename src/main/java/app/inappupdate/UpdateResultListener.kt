/*
 * Receives the outcome of the update screen started through the helper's launcher and logs it to
 * analytics, keyed by the helper's updateType and the activity result code. It is also the failure
 * listener handed to the manager. There, onFailure resets updateType to -1, so later results fall
 * into the branch that logs nothing.
 */
package app.inappupdate

import android.app.Activity

import androidx.activity.result.ActivityResult

import com.google.android.gms.tasks.OnFailureListener

import app.log.Logger
import androidx.activity.result.ActivityResultCallback

import kotlin.system.exitProcess

class UpdateResultListener(@JvmField val helper: InAppUpdateHelper) : OnFailureListener,
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only 46 and 47 log anything; -1, whether set by onFailure or never changed, reaches the
        // empty else branch.
        val updateType = helper.updateType
        val resultCode = result.resultCode
        val analytics = helper.analytics
        when (updateType) {
            // flexible update flow
            47 -> {
                // A case keeps these defaults unless it overrides them. Result code 1 keeps
                // "failed" and logs ("aktualizacja_flexible", "failed", ""), while RESULT_CANCELED
                // logs ("aktualizacja_flexible", "klik", "nie").
                var logTag = ""
                var logAction = "failed"
                var logLabel = "aktualizuj"
                when (resultCode) {
                    // in-app update failed
                    1 -> {
                        Logger.tree.info("FLEXIBLE Updates result FAILED")
                        logTag = "aktualizacja_flexible"
                        logLabel = ""
                    }
                    Activity.RESULT_CANCELED -> {
                        Logger.tree.info("FLEXIBLE Updates result CANCELED")
                        logTag = "aktualizacja_flexible"
                        logAction = "klik"
                        logLabel = "nie"
                    }
                    Activity.RESULT_OK -> {
                        Logger.tree.info("FLEXIBLE Updates result OK")
                        logTag = "aktualizacja_flexible"
                        logAction = "klik"
                        logLabel = "aktualizuj"
                    }
                    else -> {
                        logAction = ""
                        logLabel = ""
                    }
                }
                analytics.logEvent(logTag, logAction, logLabel)
            }
            // immediate update flow
            46 -> {
                var logTag = ""
                var logAction = "failed"
                var logLabel = "aktualizuj"
                when (resultCode) {
                    // in-app update failed
                    1 -> {
                        Logger.tree.info("IMMEDIATE Updates result FAILED")
                        logTag = "aktualizacja_immediate"
                        logLabel = ""
                    }
                    // exitProcess never returns, so this case logs its own event before finishing
                    // the activity and the ones below it sharing its affinity and then ending the
                    // process. The logEvent after the when is never reached on this path.
                    Activity.RESULT_CANCELED -> {
                        Logger.tree.info("IMMEDIATE Updates result FAILED")
                        analytics.logEvent("aktualizacja_immediate", "klik", "x")
                        helper.activity.finishAffinity()
                        exitProcess(0)
                    }
                    Activity.RESULT_OK -> {
                        Logger.tree.info("IMMEDIATE Updates result OK")
                        logTag = "aktualizacja_immediate"
                        logAction = "klik"
                        logLabel = "aktualizuj"
                    }
                    else -> {
                        logAction = ""
                        logLabel = ""
                    }
                }
                analytics.logEvent(logTag, logAction, logLabel)
            }
            else -> {
            }
        }
    }

    /**
     * Clearing updateType here makes a later onActivityResult ignore any result from the failed
     * request.
     */
    override fun onFailure(exception: Exception) {
        helper.updateType = -1
        Logger.tree.infoWithThrowable(exception, "Updates failed")
    }
}
