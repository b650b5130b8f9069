/*
 * Positive-button handler of the debug dialogs on the about-app screen. Both constructors take the
 * same two values and differ only in parameter order, which sets kind. The click's own index is
 * ignored: the choice is read from the IntRef that a ChoiceSelectListener fills while the user
 * taps items. Kind 0 is built by DebugMenuTrigger, and kind 1 by entry 0 of kind 0.
 */
package app.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Toast
import com.google.android.gms.ads.MobileAds
import com.google.common.util.concurrent.j0
import kotlin.jvm.internal.Ref
import pl.obsalix.news.EnvironmentSwitcher
import pl.obsalix.news.LambdaDispatcher
import pl.obsalix.news.ReleaseChannel
import pl.obsalix.news.R
import pl.obsalix.news.settings.AboutAppFragment
import xi.MessagingHolder
import ads.AdPlace as AdPlacement
import ads.AdTagSource
import ads.SeeAlsoPlacement
import app.log.Logger
import app.support2.AdsLogTree
import java.util.Collections

class DebugMenuConfirmListener : DialogInterface.OnClickListener {
    // 0: runs the chosen debug menu entry, 1: opens the ads debug menu for the chosen ad slot
    val kind: Int
    val selection: Ref.IntRef
    val fragment: AboutAppFragment

    constructor(selection: Ref.IntRef, fragment: AboutAppFragment) {
        kind = 0
        this.selection = selection
        this.fragment = fragment
    }

    constructor(fragment: AboutAppFragment, selection: Ref.IntRef) {
        kind = 1
        this.fragment = fragment
        this.selection = selection
    }


    override fun onClick(dialog: DialogInterface, which: Int) {

        when (kind) {
            // selection holds the item last tapped in DebugMenuTrigger's list, defaulting to 0;
            // values outside 0 to 7 do nothing.
            0 -> when (selection.element) {
                0 -> {
                    // Entry 0 initializes MobileAds, then lists each element of j0.j(): an
                    // AdPlacement shows its key, and a SeeAlsoPlacement shows a fixed label.
                    MobileAds.initialize(fragment.requireContext())
                    val choice = Ref.IntRef()
                    AlertDialog.Builder(fragment.requireContext(), R.style.ObsalixAlertDialog)
                        .apply {
                            setTitle(R.string.adsMenuTitle)
                            val size = j0.j().size
                            // Item 0 is preselected and the new IntRef also starts at 0, so
                            // pressing Ok without tapping opens the first slot; the list's
                            // ChoiceSelectListener and the kind-1 listener share that ref.
                            setSingleChoiceItems(
                                Array<CharSequence>(size) { index ->
                                    val slot = j0.j()[index]
                                    if (slot is AdPlacement) {
                                        slot.key
                                    } else {
                                        slot as SeeAlsoPlacement
                                        "zobacz_takze"
                                    }
                                },
                                0,
                                ChoiceSelectListener(choice, 1)
                            )
                            setPositiveButton("Ok", DebugMenuConfirmListener(fragment, choice))
                            create().show()
                        }

                }

                1 -> AlertDialog.Builder(fragment.requireContext(), R.style.ObsalixAlertDialog)
                    .apply {
                        setTitle(R.string.videoAdsMenuTitle)
                        // No item is preselected (-1), and ChoiceActionListener kind 0 acts on
                        // each tap, copying that source's tag at once rather than on the button.
                        setSingleChoiceItems(
                            AdTagSource.entries.map { source -> source.name }.toTypedArray(),
                            -1,
                            ChoiceActionListener(fragment, 0)
                        )
                        setPositiveButton("Zamknij", DialogButtonListener(0))
                        create().show()
                    }

                // Entries 2 to 5 each pass one release channel, ITG, RC, BETA and PROD in that
                // order, to EnvironmentSwitcher.
                2 -> EnvironmentSwitcher.changeEnvironment(fragment.requireContext(), ReleaseChannel.ITG)

                3 -> EnvironmentSwitcher.changeEnvironment(fragment.requireContext(), ReleaseChannel.RC)

                4 -> EnvironmentSwitcher.changeEnvironment(fragment.requireContext(), ReleaseChannel.BETA)

                5 -> EnvironmentSwitcher.changeEnvironment(fragment.requireContext(), ReleaseChannel.PROD)

                // With no holder set, entry 6 does nothing; otherwise the id fetch reports to
                // AboutAppFunction kind 1.
                6 -> MessagingHolder.holder?.fetchId(
                    fragment.requireContext(),
                    AboutAppFunction(fragment, 1),
                    LambdaDispatcher(25)
                )

                7 -> {
                    // An AdsLogTree is planted only when none is planted yet.
                    val trees = Logger.trees
                    if (synchronized(trees) { trees.none { tree -> tree is AdsLogTree } }) {
                        Logger.tree.plant(AdsLogTree())
                    }
                    // The list is copied under the same lock before searching, so the search runs
                    // on a snapshot rather than the live list; the log line and toast appear only
                    // if that snapshot holds an AdsLogTree.
                    val forest = synchronized(trees) {
                        Collections.unmodifiableList(trees.toList())
                    }
                    val adsTree = forest.firstOrNull { tree -> tree is AdsLogTree }
                    adsTree?.let {
                        val tree = Logger.tree
                        tree.prepare()
                        tree.log("Ads log unlocked")
                        Toast.makeText(
                            fragment.requireContext(),
                            "Ads log unlocked",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
                else -> {
                }
            }

            else -> {
                // Kind 1 indexes j0.j() with the stored choice; the id passed for a
                // SeeAlsoPlacement is its adUnitId, not the label shown in the list.
                MobileAds.openDebugMenu(
                    fragment.requireContext(),
                    j0.j()[selection.element].let { slot ->
                        if (slot is AdPlacement) slot.key else (slot as SeeAlsoPlacement).adUnitId
                    }
                )
            }
        }
    }
}
