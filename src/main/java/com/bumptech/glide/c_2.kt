package com.bumptech.glide

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.log.Logger
import pl.obsalix.news.R

/**
 * The shrinker's merge of the app's link helpers: the store page of an app, the system screen of
 * the app's notifications, and opening a link outside the app.
 */
object c_2 {

    /** Runs [action] on the main thread, as soon as it is free; disposing the result before then cancels it. */
    @JvmStatic
    fun u(action: () -> Any?): io.reactivex.disposables.Disposable =
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect { action.invoke() }

    /** The list positions of a channel list's two ads, [first] and [second], moved down by [offset] (the title row). */
    @JvmStatic
    fun a(offset: Int, first: Int, second: Int): List<Int> = listOf(first + offset, second + offset)

    /** The store page of the app with the given id, as a link to share or open. */
    @JvmStatic
    fun b(context: Context, appId: String): String = "https://play.google.com/store/apps/details?id=$appId"

    /** The system screen with this app's notification settings. */
    @JvmStatic
    fun f(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** The dialog shown when location is off: it leads to the system's location settings. */
    @JvmStatic
    fun g(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.locationDisabledTitle)
            .setMessage(R.string.locationDisabledMessage)
            .setPositiveButton(R.string.locationDisabledSettings) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    /** Opens the store link (see [b]). */
    @JvmStatic
    fun p(context: Context, link: String) = q(context, link)

    /** Opens the link in the app that handles it, e.g. the browser; nothing happens if none does. */
    @JvmStatic
    fun q(context: Context, link: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Logger.error(e, "No app opens $link")
        }
    }
}
