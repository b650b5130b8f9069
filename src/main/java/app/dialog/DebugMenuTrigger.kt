/*
 * Counts rapid taps on a view of the about-app screen and, at the threshold, shows a single-choice
 * debug menu; a ChoiceSelectListener writes the choice into an IntRef that the Ok button's
 * DebugMenuConfirmListener reads.
 */
package app.dialog

import android.app.AlertDialog
import android.view.View
import kotlin.jvm.internal.Ref
import pl.obsalix.news.R
import pl.obsalix.news.settings.AboutAppFragment

class DebugMenuTrigger(val fragment: AboutAppFragment) : View.OnClickListener {
    var clickCount = 0
    var lastClickTime: Long = 0

    // Opens the debug menu after 30 taps, each within 250 ms of the previous one
    override fun onClick(view: View) {
        // A gap over 250 ms zeroes the count before this tap is added, so a slow tap starts a new
        // run at 1.
        if (System.currentTimeMillis() - lastClickTime > 250) {
            clickCount = 0
        }

        lastClickTime = System.currentTimeMillis()
        clickCount++

        if (clickCount >= 30) {
            // Resetting here means another full 30 quick taps are needed to reopen the menu.
            clickCount = 0
            val choice = Ref.IntRef()
            AlertDialog.Builder(fragment.requireContext(), R.style.ObsalixAlertDialog)
                .apply {
                    setTitle(R.string.debugMenuTitle)
                    setSingleChoiceItems(
                        fragment.requireContext().resources.getStringArray(R.array.debugMenuTypes),
                        0, ChoiceSelectListener(choice, 0)
                    )
                    setPositiveButton("Ok", DebugMenuConfirmListener(choice, fragment))
                    create().show()
                }

        }
    }
}
