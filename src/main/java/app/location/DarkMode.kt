package app.location

import android.content.Context
import app.theme.ColorParser

/** Whether the app shows its dark theme. */
val Context.isDarkMode: Boolean
    get() = ColorParser.isDarkMode(this)
