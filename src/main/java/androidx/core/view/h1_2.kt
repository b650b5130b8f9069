package androidx.core.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.ext.SdkExtensions
import android.util.TypedValue

/**
 * The shrinker's merge of small helpers the app calls: the activity behind a context, the
 * toolbar's height and the SDK extension version.
 */
object h1_2 {

    /** The activity the context belongs to, unwrapping context wrappers; null if there is none. */
    @JvmStatic
    fun a(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** The toolbar's height in dp: the theme's action bar size. */
    @JvmStatic
    fun d(context: Context): Int {
        val value = TypedValue()
        val metrics = context.resources.displayMetrics
        if (!context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) return 56
        return (TypedValue.complexToDimensionPixelSize(value.data, metrics) / metrics.density).toInt()
    }

    /** The version of the given SDK extension, 0 before Android 11. */
    @JvmStatic
    fun g(extension: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(extension) else 0
}
