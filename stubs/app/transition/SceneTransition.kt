// Stand-ins for androidx.transition's insides (a transition, its captured values and value
// trackers, the running-animator records, the transition manager's pending and running lists),
// with only the members app.transition.TransitionListener mode 0 touches. Nothing in the app
// creates mode 0; the app runs mode 1 only.
package app.transition

import android.animation.Animator
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.WindowId
import containers.IndexedMap
import containers.LongKeyedArray

class CapturedValues(@JvmField val view: View)

class ValuesTracker {
    @JvmField
    val named = IndexedMap<View, CapturedValues>()

    @JvmField
    val transitionNames = IndexedMap<String, View>()

    @JvmField
    val viewIds = SparseArray<View?>()

    @JvmField
    val itemIds = LongKeyedArray<View?>()
}

class AnimatorRecord(
    @JvmField val transition: SceneTransition,
    @JvmField val view: View?,
    @JvmField val windowId: WindowId?,
    @JvmField val values: CapturedValues?
)

enum class TransitionEvent { ON_CANCEL, ON_END }

class FrameTimer {
    @JvmField
    var frameTime = 0L

    fun setFrameTime(time: Long, delay: Long) {
        frameTime = time
    }
}

class PendingStart {
    @JvmField
    val timer = FrameTimer()

    @JvmField
    var delay = 0L

    @JvmField
    var scheduled = false
}

class TransitionCallback(
    @JvmField val listener: Any,
    @JvmField val runningTransitions: IndexedMap<ViewGroup, ArrayList<SceneTransition>>
)

open class SceneTransition {
    @JvmField
    var matchedStart: ArrayList<CapturedValues?>? = null

    @JvmField
    var matchedEnd: ArrayList<CapturedValues?>? = null

    @JvmField
    val startTracker = ValuesTracker()

    @JvmField
    val endTracker = ValuesTracker()

    @JvmField
    var changedIds = intArrayOf(2, 1, 3, 4)

    @JvmField
    val runningAnimators = ArrayList<Animator>()

    @JvmField
    var pendingStart: PendingStart? = null

    @JvmField
    var ended = false

    private val listeners = ArrayList<TransitionCallback>()

    fun addListener(callback: TransitionCallback) {
        listeners.add(callback)
    }

    open fun captureValues(sceneRoot: ViewGroup, start: Boolean) {}

    open fun resume(sceneRoot: ViewGroup) {}

    open fun isValidTarget(view: View): Boolean = true

    fun getTransitionValues(view: View, start: Boolean): CapturedValues? =
        (if (start) startTracker else endTracker).named[view]

    fun getMatchedValues(view: View, start: Boolean): CapturedValues? {
        val values = (if (start) matchedStart else matchedEnd) ?: return null
        return values.firstOrNull { it?.view === view }
    }

    /**
     * Always false here, whatever values it gets; androidx's Transition answers true when both
     * values are present and a property it compares differs between them.
     */
    open fun isTransitionRequired(oldValues: CapturedValues?, newValues: CapturedValues?): Boolean = false

    open fun rootTransition(): SceneTransition = this

    open fun notify(transition: SceneTransition, event: TransitionEvent, reversed: Boolean) {}

    open fun createAnimators(
        sceneRoot: ViewGroup,
        start: ValuesTracker,
        end: ValuesTracker,
        matchedStart: ArrayList<CapturedValues?>?,
        matchedEnd: ArrayList<CapturedValues?>?
    ) {}

    open fun startAnimators() {}

    open fun end() {
        ended = true
    }

    open fun forceEnd(resetState: Boolean) {
        end()
    }

    companion object {
        /**
         * One map shared by every thread here; androidx's Transition keeps its running animators
         * in a separate map for each thread.
         */
        private val animators = IndexedMap<Animator, AnimatorRecord>()

        @JvmStatic
        fun activeAnimators(): IndexedMap<Animator, AnimatorRecord> = animators
    }
}

object TransitionRunner {
    @JvmField
    val pending = ArrayList<ViewGroup>()

    /**
     * One map held strongly and shared by every thread here; androidx's TransitionManager keeps
     * its running transitions in a map for each thread, held through a weak reference.
     */
    private val running = IndexedMap<ViewGroup, ArrayList<SceneTransition>>()

    @JvmStatic
    fun runningTransitions(): IndexedMap<ViewGroup, ArrayList<SceneTransition>> = running
}
