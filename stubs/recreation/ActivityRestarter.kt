// Stand-ins for androidx.core's ActivityRecreator insides (the reflective relaunch on API 26-27,
// reached only from TaskRunnable's recreate branch): no reflective members are found, so callers
// fall back to Activity.recreate().
package recreation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRestarter {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val relaunchMethod: Method? = null

    @JvmField
    val primaryStopMethod: Method? = null

    @JvmField
    val fallbackStopMethod: Method? = null

    @JvmField
    val tokenField: Field = Activity::class.java.getDeclaredField("mToken")

    @JvmField
    val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread")
}

class LifecycleWatcher(@JvmField val activity: Activity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
