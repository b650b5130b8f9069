package com.google.android.play.core.appupdate

/**
 * The shrunk name of Play Core's AppUpdateInfo, handing on to it: a the available version code,
 * b the update availability, c the install status, d the update priority; a(options) is the info
 * itself when that update type is allowed, else null.
 */
class a_2(private val info: AppUpdateInfo) {
    @JvmField
    val a: Int = info.availableVersionCode()

    @JvmField
    val b: Int = info.updateAvailability()

    @JvmField
    val c: Int = info.installStatus()

    @JvmField
    val d: Int = info.updatePriority()

    fun a(options: AppUpdateOptions): AppUpdateInfo? = if (info.isUpdateTypeAllowed(options)) info else null
}
