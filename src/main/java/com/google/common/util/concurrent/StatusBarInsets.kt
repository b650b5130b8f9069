package com.google.common.util.concurrent

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Lays the view out under the status bar: its top padding follows the status bar's height, or none while it has the focus. */
fun View.fillStatusBar(hasFocus: Boolean) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val top = if (hasFocus) 0 else insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        insets
    }
}
