/*
 * Single dialog click listener that, by kind, copies a chosen ad tag, finishes the splash
 * fragment's activity, records a toolbar choice, opens location settings or runs an Action; the
 * clicked index is used only by kinds 0 and 2.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import functions.Action
import ads.AdTagSource
import app.log.Logger
import pl.obsalix.news.settings.AboutAppFragment
import pl.obsalix.news.splash.SplashFragment
import settings.FontSize as ToolbarChoice

/**
 * target's type depends on kind: 0 AboutAppFragment, 1 SplashFragment, 2 ObjectRef of
 * ToolbarChoice, 3 FragmentActivity, otherwise Action. A mismatch throws ClassCastException.
 */
class ChoiceActionListener(val target: Any, val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, choseAdTag: Int) {

        when (kind) {
            0 -> {
                val fragment = target as AboutAppFragment
                // The clicked index selects an AdTagSource by position, so the dialog must list
                // AdTagSource.entries in order, as DebugMenuConfirmListener does; an out-of-range
                // index throws.
                val adSource = AdTagSource.entries[choseAdTag]
                (fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let { service ->
                    val text = "${adSource.name}: adTag=${adSource.getAdTag()}"
                    Logger.tree.log(text)
                    // The line also goes to the log, and it is copied only if the clipboard
                    // service exists.
                    service.setPrimaryClip(ClipData.newPlainText("data", text))
                    Toast.makeText(fragment.requireContext(), "Copied!!", Toast.LENGTH_SHORT).show()
                }

            }
            1 -> {
                val activity = (target as SplashFragment).requireActivity()
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                activity.finishAffinity()
            }

            // Kind 2 only stores the choice in the shared ref; reading it is left to whoever holds
            // that ref.
            2 -> {
                (target as Ref.ObjectRef<ToolbarChoice>).let { chosen ->
                    chosen.element = ToolbarChoice.entries.toTypedArray()[choseAdTag]
                }
            }

            3 -> (target as FragmentActivity).startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            else -> (target as Action).invoke()

        }


    }


}
