// Stand-ins for the Facebook SDK's shrunk insides (FacebookSdk's statics, LoggingBehavior, the
// graph request that the conversions-API transformer reads) used by app.DispatchRunnable kind 15
// and app.delegate.MultiDelegate kind 28: FacebookSdk and LoggingBehavior hand on to the real SDK.
package t4

import android.content.Context
import com.facebook.FacebookSdk
import org.json.JSONObject

typealias t_2 = com.facebook.LoggingBehavior

object k {
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun b(): String = FacebookSdk.getApplicationId()

    @JvmStatic
    fun h(behavior: t_2): Boolean = FacebookSdk.isLoggingBehaviorEnabled(behavior)
}

class o_2(@JvmField val b: String?, @JvmField val c: JSONObject?, @JvmField val e: Any?)
