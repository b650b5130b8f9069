/*
 * Runs a pending scene transition the first time its root is about to draw, or reports a view's
 * width once the view is laid out, depending on kind. In mode 0, onPreDraw unregisters itself and
 * claims the root from TransitionRunner.pending. It then records the transition as running on that
 * root, pairs captured start and end values, cancels older animators it supersedes, and creates
 * and starts the new animators. In mode 1, the constructor hooks attach events,
 * onViewAttachedToWindow adds the pre-draw hook, and onPreDraw fires the callback once the width
 * is positive. Detaching the root in mode 0 drops the pending entry and force-ends the transition.
 */
package app.transition

import android.animation.Animator
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.functions.Callback2
import containers.IndexedMap
import containers.LongKeyedArray
import java.util.ArrayList

/**
 * Pre-draw and attach-state listener with two modes, chosen by [kind]:
 * mode 0 runs a pending transition on a scene root just before it draws,
 * mode 1 reports a view's width to a callback once the view has been laid out.
 */
class TransitionListener : ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Fixed by the constructor used: 1 for the view-width constructor and 0 for the no-argument
     * one. Every callback branches on it, and any value other than 0 takes the width path.
     */
    @JvmField
    val kind: Int

    // Mode 0: the transition to run; mode 1: the observed view.
    @JvmField
    var primary: Any? = null

    // Mode 0: the scene root; mode 1: the width callback.
    @JvmField
    var secondary: Any? = null

    /**
     * Starts watching the view at once. A null redrawer is accepted: the width is then not
     * reported, but the listener still unregisters itself after the first positive width.
     */
    constructor(view: View, redrawer: ((Any?) -> Any?)?) {
        kind = 1
        primary = view
        secondary = redrawer
        view.addOnAttachStateChangeListener(this)
        // Attach callbacks are not delivered for a view that is already attached, so a non-null
        // windowToken runs the attach handling by hand to add the pre-draw hook now.
        if (view.windowToken != null) {
            onViewAttachedToWindow(view)
        }
    }

    /**
     * Leaves primary and secondary null. The caller must set them to the SceneTransition and its
     * scene root ViewGroup before registering this listener, because the mode 0 casts depend on
     * those types.
     */
    constructor() {
        kind = 0
    }

    private fun noOp(view: View) {}

    /**
     * Always returns true, so the pending frame is drawn whether or not a transition started or a
     * width was reported.
     */
    override fun onPreDraw(): Boolean {
        when (kind) {
            0 -> {
                val transition = primary as SceneTransition
                val sceneRoot = secondary as ViewGroup
                // Both hooks are removed first, so this runs at most once per registration, even
                // when taking the early return below.
                sceneRoot.viewTreeObserver.removeOnPreDrawListener(this)
                sceneRoot.removeOnAttachStateChangeListener(this)
                // A false result means the root is no longer pending, for example after
                // onViewDetachedFromWindow removed it, so nothing is started.
                if (!TransitionRunner.pending.remove(sceneRoot)) {
                    // Transition should not be run
                    return true
                }
                val runningTransitions =
                    TransitionRunner.runningTransitions()

                // The list of transitions already running on this root is copied before the new
                // one is added, so only the earlier ones are resumed below. A root with no list
                // gets a new one stored in the shared map.
                var currentTransitions: ArrayList<SceneTransition>? =
                    runningTransitions[sceneRoot] as ArrayList<SceneTransition>?
                var previousRunningTransitions: ArrayList<SceneTransition>? = null
                if (currentTransitions == null) {
                    currentTransitions = ArrayList<SceneTransition>()
                    runningTransitions.put(sceneRoot, currentTransitions)
                } else if (currentTransitions.size > 0) {
                    previousRunningTransitions = ArrayList<SceneTransition>(currentTransitions)
                }
                currentTransitions.add(transition)
                transition.addListener(TransitionCallback(this, runningTransitions))
                // Values are captured before the earlier transitions on this root are resumed.
                transition.captureValues(sceneRoot, false)
                if (previousRunningTransitions != null) {
                    for (each in previousRunningTransitions) {
                        each.resume(sceneRoot)
                    }
                }
                // matchedStart and matchedEnd are parallel lists. Index k of each holds the start
                // and end values for one target, with null on the side where the view is absent.
                transition.matchedStart = ArrayList<CapturedValues?>()
                transition.matchedEnd = ArrayList<CapturedValues?>()

                val startValues = transition.startTracker
                val endValues = transition.endTracker
                // The named maps are copied so that matching can remove entries without changing
                // the trackers. Whatever remains after all strategies is treated as appearing or
                // disappearing.
                val unmatchedStart = IndexedMap(startValues.named as IndexedMap<View, CapturedValues>)
                val unmatchedEnd = IndexedMap(endValues.named as IndexedMap<View, CapturedValues>)
                var i = 0
                // Strategies run in changedIds order, and each sees only the entries that earlier
                // ones left unmatched. Ids other than 1 to 4 are skipped.
                while (i < transition.changedIds.size) {
                    val id = transition.changedIds[i]
                    when (id) {
                        1 -> {
                            // Walks backwards because removeAt shifts the later entries. The end
                            // entry is removed before its target is checked, so a rejected end
                            // value leaves the unmatched set without being paired.
                            for (i in unmatchedStart.entryCount - 1 downTo 0) {
                                val view = unmatchedStart.keyAt(i)
                                if (view != null && transition.isValidTarget(view)) {
                                    val finalValues = unmatchedEnd.remove(view)
                                    if (finalValues != null && transition.isValidTarget((finalValues!!.view))) {
                                        val initialValues = unmatchedStart.removeAt(i)
                                        transition.matchedStart!!.add(initialValues)
                                        transition.matchedEnd!!.add(finalValues)
                                    }
                                }
                            }
                        }

                        // Pairs a start view and an end view that share a transition name. Both
                        // captures must still be unmatched, and both are then removed.
                        2 -> {
                            val startItemNames =
                                startValues.transitionNames as IndexedMap<String, View>
                            val endItemNames =
                                endValues.transitionNames as IndexedMap<String, View>
                            val numStartNames: Int = startItemNames.entryCount
                            for (i in 0 until numStartNames) {
                                val startValue: View? = startItemNames.valueAt(i)
                                if (startValue != null && transition.isValidTarget((startValue!!))) {
                                    val endValue: View? = endItemNames[startItemNames.keyAt(i)]
                                    if (endValue != null && transition.isValidTarget((endValue!!))) {
                                        var startVals: CapturedValues? = unmatchedStart[startValue]
                                        var endVals: CapturedValues? = unmatchedEnd[endValue]
                                        if (startVals != null && endVals != null) {
                                            transition.matchedStart!!.add(startVals)
                                            transition.matchedEnd!!.add(endVals)
                                            unmatchedStart.remove(startValue)
                                            unmatchedEnd.remove(endValue)
                                        }
                                    }
                                }
                            }
                        }

                        // Same pairing as for transition names, keyed by the int view id.
                        3 -> {
                            val startItemIds = startValues.viewIds as SparseArray<View?>
                            val endItemIds = endValues.viewIds as SparseArray<View?>

                            val numStartIds: Int = startItemIds.size()
                            for (i in 0 until numStartIds) {
                                val startValue: View? = startItemIds.valueAt(i)
                                if (startValue != null && transition.isValidTarget((startValue!!))) {
                                    val endValue: View? = endItemIds[startItemIds.keyAt(i)]
                                    if (endValue != null && transition.isValidTarget((endValue!!))) {
                                        var startVals: CapturedValues? = unmatchedStart[startValue]
                                        var endVals: CapturedValues? = unmatchedEnd[endValue]
                                        if (startVals != null && endVals != null) {
                                            transition.matchedStart!!.add(startVals)
                                            transition.matchedEnd!!.add(endVals)
                                            unmatchedStart.remove(startValue)
                                            unmatchedEnd.remove(endValue)
                                        }
                                    }
                                }
                            }
                        }

                        // Same pairing again, keyed by the long item id.
                        4 -> {
                            val startItemIds =
                                startValues.itemIds as LongKeyedArray<View?>
                            val endItemIds =
                                endValues.itemIds as LongKeyedArray<View?>

                            val numStartIds: Int = startItemIds.size()
                            for (i in 0 until numStartIds) {
                                val startValue: View? = startItemIds.valueAt(i)
                                if (startValue != null && transition.isValidTarget((startValue!!))) {
                                    val endValue: View? = endItemIds[startItemIds.keyAt(i)]
                                    if (endValue != null && transition.isValidTarget((endValue!!))) {
                                        var startVals: CapturedValues? = unmatchedStart[startValue]
                                        var endVals: CapturedValues? = unmatchedEnd[endValue]
                                        if (startVals != null && endVals != null) {
                                            transition.matchedStart!!.add(startVals)
                                            transition.matchedEnd!!.add(endVals)
                                            unmatchedStart.remove(startValue)
                                            unmatchedEnd.remove(endValue)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    i++
                }
                // Example: start views A and B, end views A and C, strategy 1 only. A is paired
                // first, then B gets a null end here and C gets a null start below. This gives
                // matchedStart [A, B, null] and matchedEnd [A, null, C].
                i = 0
                while (i < unmatchedStart.entryCount) {
                    val unmatchedStartValue = unmatchedStart.valueAt(i)
                    // Leftover entries are added only if their view is still a valid target, so a
                    // filtered view produces no pair at all.
                    if (transition.isValidTarget(unmatchedStartValue!!.view)) {
                        transition.matchedStart!!.add(unmatchedStartValue)
                        transition.matchedEnd!!.add(null)
                    }
                    i++
                }
                i = 0
                while (i < unmatchedEnd.entryCount) {
                    val unmatchedEndValue = unmatchedEnd.valueAt(i)
                    if (transition.isValidTarget(unmatchedEndValue!!.view)) {
                        transition.matchedEnd!!.add(unmatchedEndValue)
                        transition.matchedStart!!.add(null)
                    }
                    i++
                }
                // Walks the shared animator map from the end because entries are removed while
                // iterating. Only records with a view in the same window as sceneRoot are
                // considered.
                val runningAnimators = SceneTransition.activeAnimators()
                val numOldAnims = runningAnimators.entryCount
                val windowId = sceneRoot.windowId
                i = numOldAnims - 1
                while (i >= 0) {
                    val anim = runningAnimators.keyAt(i) as Animator?
                    if (anim != null) {
                        val info = runningAnimators[anim] as AnimatorRecord?
                        if (info != null) {
                            val oldTransition = info!!.transition
                            val viewName = info!!.view
                            if (viewName != null && windowId.equals(info!!.windowId)) {
                                val oldValues = info!!.values
                                val startValues = transition.getTransitionValues(viewName, true)
                                var endValues: CapturedValues? = transition.getMatchedValues(viewName, true)
                                // When the new transition has neither captured nor matched values
                                // for that view, the end tracker's named map is used as a
                                // fallback.
                                if (startValues == null && endValues == null) {
                                    endValues = (transition.endTracker.named as IndexedMap<View, CapturedValues>)[viewName]
                                }
                                if (startValues != null || endValues != null) {
                                    // The old animator is touched only when its transition reports
                                    // a change between its recorded values and the new end values.
                                    if (oldTransition.isTransitionRequired(oldValues, endValues)) {
                                        val oldRoot = oldTransition.rootTransition()
                                        val currentAnimators = oldTransition.runningAnimators
                                        // Cancel active animators that are superseded.
                                        if (oldRoot.pendingStart != null) {
                                            anim.cancel()
                                            currentAnimators.remove(anim)
                                            runningAnimators.remove(anim)
                                            // Once no animators remain, notify cancel and, only once, end.
                                            if (currentAnimators.size == 0) {
                                                oldTransition.notify(oldTransition, TransitionEvent.ON_CANCEL, false)
                                                if (!oldTransition.ended) {
                                                    oldTransition.ended = true
                                                    oldTransition.notify(oldTransition, TransitionEvent.ON_END, false)
                                                }
                                            }
                                        } else {
                                            // Without a pending start on the old root, an animator
                                            // that has not started is only removed from the shared
                                            // map. A running or started one is cancelled and left
                                            // in the map.
                                            if (!anim.isRunning() && !anim.isStarted()) {
                                                runningAnimators.remove(anim)
                                            } else {
                                                anim.cancel()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    i--
                }

                // The animators are built from both trackers and the parallel matched lists, so
                // those lists must be complete before this call.
                transition.createAnimators(
                    sceneRoot, transition.startTracker, transition.endTracker,
                    transition.matchedStart, transition.matchedEnd)

                // Without a pending start the animators are started at once. Below API 34 a pending
                // start is left unscheduled.
                if (transition.pendingStart == null) {
                    transition.startAnimators()
                } else {
                    // Set the initial play time of the pending start and mark it ready.
                    if (Build.VERSION.SDK_INT >= 34) {
                        transition.startAnimators()
                        val pendingStart = transition.pendingStart
                        val frameTime = pendingStart!!.timer.frameTime
                        // setFrameTime receives the delay before the next line overwrites it.
                        // Trace: frameTime 0 gives setFrameTime(1, oldDelay) and delay 1; any
                        // other frameTime gives setFrameTime(0, oldDelay) and delay 0.
                        pendingStart!!.timer.setFrameTime(if (frameTime == 0L) 1 else  0, pendingStart!!.delay
                        )
                        pendingStart!!.delay = if (frameTime == 0L) 1 else  0

                        transition.pendingStart!!.scheduled = true
                    }
                }
            }
            else -> {
                // Mode 1. If the view's tree observer is no longer alive, nothing happens on this
                // pass.
                val view = primary as View
                val viewTreeObserver = view.viewTreeObserver
                if (viewTreeObserver.isAlive) {
                    if (view.width <= 0) {
                        // keep looking until the view has a size
                        return true
                    }
                    // Both hooks are removed before the callback runs, so a callback that causes
                    // another draw does not report a second time.
                    view.removeOnAttachStateChangeListener(this)
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    // Report the view's width
                    val redrawer = secondary as ((Any?) -> Any?)?
                    redrawer?.invoke(view.width)
                    // Drop the callback so that it runs only once.
                    secondary = null
                }
            }
        }
        return true
    }

    /**
     * Mode 0 ignores attach. Mode 1 adds the pre-draw hook on each attach, so a view re-attached
     * before it reported is measured again.
     */
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> {}
            else -> {
                (primary as View).viewTreeObserver.addOnPreDrawListener(this)
            }
        }
    }

    /**
     * Mode 0: the root left the window before drawing. The pending entry is dropped, earlier
     * transitions on the root are resumed, and the new transition is force-ended with its state
     * reset. Mode 1 removes only the pre-draw hook and keeps the attach hook, so the next attach
     * adds it back.
     */
    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val sceneRoot = secondary as ViewGroup
                sceneRoot.viewTreeObserver.removeOnPreDrawListener(this)
                sceneRoot.removeOnAttachStateChangeListener(this)
                TransitionRunner.pending.remove(sceneRoot)

                val runningTransitions =
                    TransitionRunner.runningTransitions()
                val previousRunningTransitions =
                    runningTransitions[sceneRoot] as ArrayList<SceneTransition>?
                if (previousRunningTransitions != null && previousRunningTransitions.size > 0) {
                    for (each in previousRunningTransitions) {
                        each.resume(sceneRoot)
                    }
                }
                (primary as SceneTransition).forceEnd( /*resetState*/true)
            }
            else -> {
                (primary as View).viewTreeObserver.removeOnPreDrawListener(this)
            }
        }
    }
}
