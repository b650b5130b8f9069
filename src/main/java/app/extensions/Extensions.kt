package app.extensions

import android.os.Bundle
import android.view.Window
import java.io.Serializable
import util.BundleUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The value of type [clazz] under [key] (a Serializable, as the notifications put it); null when absent. */
fun <T : Serializable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    BundleUtils.getSerializable(this, key, clazz)

/** Full screen (video): the system bars are hidden until swiped in. */
fun Window.setFullscreen() {
    WindowCompat.getInsetsController(this, decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

/** Ends [setFullscreen]: the system bars show again. */
fun Window.clearFullscreen() {
    WindowCompat.getInsetsController(this, decorView).show(WindowInsetsCompat.Type.systemBars())
}
