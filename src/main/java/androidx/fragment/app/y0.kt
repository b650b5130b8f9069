package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import pl.obsalix.news.BaseTabFragment

/**
 * The back-press callback of a tab screen (shrunk name; the one kind used, 2): while enabled, back
 * goes to the screen's handleBackPressed, then, when that leaves it, to the screen's backCallback.
 */
class y0(@JvmField val kind: Int, @JvmField val target: Any, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        val fragment = target as BaseTabFragment<*>
        if (!fragment.handleBackPressed()) fragment.backCallback?.invoke(null)
    }
}
