// Stand-ins for CoordinatorLayout's shrunk insets fields (last insets, draws status bar
// background) that app.delegate.MultiDelegate kind 17 touches: library code only, kept per layout.
package androidx.coordinatorlayout.widget

import androidx.core.view.l2_2
import java.util.WeakHashMap

private val lastInsets = WeakHashMap<CoordinatorLayout, l2_2>()
private val drawsStatusBar = WeakHashMap<CoordinatorLayout, Boolean>()

var CoordinatorLayout.C: l2_2
    get() = lastInsets[this] ?: l2_2(0, 0, 0, 0)
    set(value) {
        lastInsets[this] = value
    }

var CoordinatorLayout.D: Boolean
    get() = drawsStatusBar[this] ?: false
    set(value) {
        drawsStatusBar[this] = value
    }
