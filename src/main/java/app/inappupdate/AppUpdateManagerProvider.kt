package app.inappupdate

import android.content.Context

import app.component.ComponentHolder
import app.context.ContextModule
import app.playcore.InstanceProvider
import functions.Action

/**
 * Lazy factory for InAppUpdateHelper. Index 0 yields the update manager, and any other index
 * yields the private preferences file.
 */
class AppUpdateManagerProvider(
    @JvmField val owner: InAppUpdateHelper,
    @JvmField val index: Int
) : Action {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val applicationContext = owner.activity.applicationContext
                // Locking on the class ensures only one holder is created even when several
                // callers race. Later calls reuse it.
                val holder = synchronized(com.google.android.play.core.appupdate.b_2::class.java) {
                    if (com.google.android.play.core.appupdate.b_2.a == null) {
                        val context = applicationContext.applicationContext
                        // Falls back to the given context when its applicationContext is null.
                        val module = ContextModule(context ?: applicationContext, 1)
                        com.google.android.play.core.appupdate.b_2.a = ComponentHolder(module)
                    }
                    com.google.android.play.core.appupdate.b_2.a
                }
                (holder.managerProvider as InstanceProvider).provide() as com.google.android.play.core.appupdate.d_2
            }
            else -> owner.activity.getSharedPreferences(
                "pl_obsalix_msb_inapp_update",
                Context.MODE_PRIVATE
            )
        }
    }
}
