/*
 * Records the tapped index of a single-choice dialog in the shared IntRef, whatever kind is, so a
 * later positive-button listener can read it.
 */
package app.dialog

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class ChoiceSelectListener(val selection: Ref.IntRef, val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, chosenMenu: Int) {
        when (kind) {
            0 -> selection.element = chosenMenu
            1 -> selection.element = chosenMenu
            else -> selection.element = chosenMenu
        }

    }

}
