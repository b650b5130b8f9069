package theme

import android.content.Context
import app.theme.ColorParser

/** Whether the context shows the night theme. */
fun Context.isDarkMode(): Boolean = ColorParser.isDarkMode(this)
