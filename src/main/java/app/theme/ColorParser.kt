package app.theme

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.Locale

/**
 * Colours and the look of the screen: colours sent by the server as text ("#RRGGBB" or
 * "#AARRGGBB"), the night mode of a context, and the full-screen window.
 */
object ColorParser {

    /** The colour the text names, or null when it is missing or no colour. */
    @JvmStatic
    fun parse(raw: String?): Int? {
        if (raw.isNullOrBlank()) return null
        return try {
            Color.parseColor(raw.trim())
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @JvmStatic
    fun parseColor(raw: String?): Int? = parse(raw)

    /** The colour the text names, or [default] when it is missing or no colour. */
    @JvmStatic
    fun parseColorOrNull(default: Int, raw: String?): Int = parse(raw) ?: default

    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isDarkModeOn(context: Context): Boolean = isDarkMode(context)

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = isDarkMode(context)

    @JvmStatic
    fun resolveForContext(context: Context): Boolean = isDarkMode(context)

    /** The text with its first letter in upper case, e.g. "monday, 1 june" -> "Monday, 1 june". */
    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /** Hides the status and navigation bars; a swipe shows them for a while. */
    @JvmStatic
    fun enterFullscreen(window: Window) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    @JvmStatic
    fun exitFullscreen(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }
}
