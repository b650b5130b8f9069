package app.location3

import app.log.Logger
import com.huawei.hmf.tasks.OnFailureListener

/** Logs an HMS task (location, push token) that failed. */
class HmsFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.error(e, "HMS task failed")
    }
}
