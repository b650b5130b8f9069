/*
 * Holds which mobile services implementation is current, starting as GMS, and fetches the HMS
 * instance id synchronously, handing it straight to the given callback.
 */
package app.support

import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId

object PushTokens {
    @JvmField
    var currentImplementation: MobileServices = MobileServices.GMS

    /** Passes the HMS instance id to [callback]. */
    @JvmStatic
    fun fetchHuaweiPushToken(callback: (String) -> Unit, context: Context) {
        val id = HmsInstanceId.getInstance(context).id
        callback(id)
    }
}
