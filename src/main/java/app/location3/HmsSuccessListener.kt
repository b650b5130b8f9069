package app.location3

import app.log.Logger
import com.huawei.hmf.tasks.OnSuccessListener

/** Logs the result of an HMS task (location, push token) that succeeded. */
class HmsSuccessListener : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        Logger.debug("HMS task succeeded: $result")
    }
}
