package com.bumptech.glide

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.plugins.RxJavaPlugins

/**
 * The app's helpers that the shrinker gathered into one class: location permission checks and
 * requests, the transport runtime's log tags and the RxJava error hook.
 */
object f_2 {

    /** True when the fine or coarse location permission is granted. */
    @JvmStatic
    fun l(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Shows the dialog that fixes the location settings, when the error holds one. */
    @JvmStatic
    fun m(fragment: Fragment, e: Exception, launcher: ActivityResultLauncher<*>) {
        val resolution = when (e) {
            is com.google.android.gms.common.api.ResolvableApiException -> e.resolution
            is pl.obsalix.msb.location.ResolvableApiException -> e.getResolution2()
            else -> return
        }
        if (fragment.isAdded) {
            @Suppress("UNCHECKED_CAST")
            (launcher as ActivityResultLauncher<IntentSenderRequest>).launch(IntentSenderRequest.Builder(resolution).build())
        }
    }

    /** After a denial, asks for the permission again where the system still lets the app ask. */
    @JvmStatic
    fun t(fragment: Fragment, launcher: ActivityResultLauncher<*>) {
        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            @Suppress("UNCHECKED_CAST")
            (launcher as ActivityResultLauncher<String>).launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /** The log tag of the transport runtime's scheduler classes. */
    @JvmStatic
    fun k(tag: String): String = "TransportRuntime.$tag"

    /** Logs a formatted debug message under the transport runtime's tag, when that level is on. */
    @JvmStatic
    fun h(tag: String, message: String, arg: Any?) {
        val fullTag = k(tag)
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(message, arg))
        }
    }

    /** Hands an error that no subscriber took to RxJava's error hook. */
    @JvmStatic
    fun p(error: Throwable) {
        RxJavaPlugins.onError(error)
    }
}
