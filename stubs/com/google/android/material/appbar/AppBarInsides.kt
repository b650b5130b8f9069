// Stand-ins for AppBarLayout's shrunk insets fields (last insets, status bar foreground) that
// app.delegate.MultiDelegate's default branch touches: library code only, kept per layout.
package com.google.android.material.appbar

import androidx.core.view.l2_2
import java.util.WeakHashMap

private val lastInsets = WeakHashMap<AppBarLayout, l2_2?>()

var AppBarLayout.v: l2_2?
    get() = lastInsets[this]
    set(value) {
        lastInsets[this] = value
    }

val AppBarLayout.L: Any?
    get() = statusBarForeground
