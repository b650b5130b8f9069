/*
 * Supplies one of two objects tied to the owner's activity, chosen by index. Index 0 builds a d_2
 * from a Play Core AppUpdateManagerFactory manager, created with the application context, together
 * with the activity. Any other index returns the activity's private shared preferences.
 */
package app.inappupdate

import android.content.Context

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import functions.Action

class AppUpdateManagerProvider(
    @JvmField val owner: InAppUpdateHelper,
    @JvmField val index: Int
) : Action {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val applicationContext = owner.activity.applicationContext
                com.google.android.play.core.appupdate.d_2(AppUpdateManagerFactory.create(applicationContext), owner.activity)
            }
            else -> owner.activity.getSharedPreferences(
                "pl_obsalix_msb_inapp_update",
                Context.MODE_PRIVATE
            )
        }
    }
}
