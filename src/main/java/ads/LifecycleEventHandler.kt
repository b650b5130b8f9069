/*
 * Dispatches lifecycle events to a target selected by handlerTag, casting the untyped target to
 * the type that tag expects. Tag 0 destroys an ad view and tag 3 stops read-to-me audio on
 * destroy, tag 1 toggles a flag between start and stop, tag 2 reacts to stop, and the remaining
 * tags update f_2 or i_2 targets.
 */
package ads

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation2.BaseNewsFragment
import com.google.android.exoplayer2.v0_2
import pl.obsalix.news.ad.AdView
import pl.obsalix.news.audioplayer.AudioPlayerService
import pl.obsalix.news.view.component.video.ObsalixVideoEmbedView
import t1.f_2
import u1.i_2

class LifecycleEventHandler(
    private val target: Any,
    private val handlerTag: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (handlerTag) {
            0 -> {
                val adView = target as AdView
                if (event == Lifecycle.Event.ON_DESTROY) {
                    adView.destroy()
                }
            }
            1 -> {
                val holder = target as v0_2
                if (event == Lifecycle.Event.ON_START) {
                    // c stays true only between ON_START and ON_STOP; other events leave it
                    // unchanged.
                    holder.c = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    holder.c = false
                }
            }
            2 -> {
                val it = target as ObsalixVideoEmbedView
                if (event == Lifecycle.Event.ON_STOP) {
                    it.player.p0(false)
                }
            }
            3 -> {
                val fragment = target as BaseNewsFragment<*>
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Playback is paused and stopped only when the toolbar's read-to-me item is
                    // the task AudioPlayerService currently holds, so other audio keeps playing.
                    fragment.getToolbar().readToMe.item?.let { task ->
                        if (AudioPlayerService.isCurrentTask(task)) {
                            AudioPlayerService.pauseTask()
                            AudioPlayerService.stopPlayback()
                        }
                    }
                }
            }
            4 -> {
                val navigator = target as f_2
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Assumes the observed owner is a Fragment; any other source throws
                    // ClassCastException here.
                    val childFragment = source as Fragment
                    // Picks the entry nearest the end whose u matches the fragment's tag, so with
                    // duplicate tags the later one wins; no match does nothing.
                    navigator.b().f.c.I().lastOrNull { backStackEntryState ->
                        backStackEntryState.u == childFragment.tag
                    }?.let {
                        if (f_2.n()) {
                            Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry " +
                                        "$it due to fragment $source lifecycle reaching DESTROYED"
                            )
                        }
                        navigator.b().c(it)
                    }
                }
            }
            else -> {
                val navigator = target as i_2
                // The target state is stored even when c is null; entries are updated only when c
                // is set, walking f from last to first.
                navigator.p = event.targetState
                navigator.c?.let {
                    navigator.f.reversed().forEach { entry ->
                        val listener = entry.w
                        listener.a.s = event.targetState
                        listener.d = event.targetState
                        listener.b()
                    }
                }
            }
        }
    }
}
