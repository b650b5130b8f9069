// Stand-in for the Facebook SDK's root-view lookup (library insides reached only from
// TaskRunnable's codeless branch): it finds no view.
package screens

import android.app.Activity
import android.view.View

object ScreenViews {
    @JvmStatic
    fun rootViewOf(activity: Activity?): View? = null
}
