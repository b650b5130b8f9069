package com.google.android.play.core.appupdate

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * The shrunk name of Play Core's AppUpdateManager, handing on to it for [activity]: a() is the
 * update info (as a_2), b(...) starts an allowed update flow, and the install-state listener is
 * registered and unregistered through it.
 */
class d_2(private val manager: AppUpdateManager, private val activity: Activity) {
    fun a(): Task<a_2> = manager.appUpdateInfo.onSuccessTask { info -> com.google.android.gms.tasks.Tasks.forResult(a_2(info!!)) }

    fun b(info: a_2, onFailure: OnFailureListener, options: AppUpdateOptions) {
        val allowed = info.a(options) ?: return
        manager.startUpdateFlow(allowed, activity, options).addOnFailureListener(onFailure)
    }

    fun registerListener(listener: InstallStateUpdatedListener) = manager.registerListener(listener)

    fun unregisterListener(listener: InstallStateUpdatedListener) = manager.unregisterListener(listener)

    fun completeUpdate(): Task<Void> = manager.completeUpdate()
}
