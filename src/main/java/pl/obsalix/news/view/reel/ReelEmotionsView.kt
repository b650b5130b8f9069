/*
 * Hosts a default emotion button and a row of emotion choices, and routes each touch gesture
 * between them itself. Holding the default button for the system long-press timeout runs a posted
 * task, and a short tap clicks it while the row is hidden. While the row is visible, the gesture
 * goes to whichever row item is under the finger, and the previously touched item gets a cancel.
 * Lifting the finger outside the view hides the row and reports this to the event listener.
 */
package pl.obsalix.news.view.reel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import databinding.ViewBindingHolder
import events.EmotionsVisibilityEvent
import events.ViewClickCallback
import model.ReelEmotions
import pl.obsalix.msb.messaging.hms.TaskRunnable
import pl.obsalix.news.R
import app.navigation2.NewsEventListener
import selection.EmotionClickCallback
import touch.TouchHandler
import util.isEventInside

class ReelEmotionsView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private var data: ReelEmotions? = null
    /**
     * The row item currently receiving the gesture; it is cleared when the gesture ends.
     */
    private var selectedItem: ReelEmotionItemView? = null
    private val binding: ViewBindingHolder
    private val longPressAction = TaskRunnable(13, context, this)
    private var eventListener: NewsEventListener? = null

    init {

        val view = LayoutInflater.from(context).inflate(R.layout.reel_emotions_view, this, false)
        addView(view)

        val defaultEmotionView = view.findViewById<ReelEmotionItemView>(R.id.defaultEmotion)
        val dummyView = view.findViewById<ReelEmotionItemView>(R.id.dummyEmotionView)
        val emotionsView = view.findViewById<LinearLayout>(R.id.emotionsList)
        if (defaultEmotionView == null || dummyView == null || emotionsView == null) {
            val missingId =
                when {
                    defaultEmotionView == null -> R.id.defaultEmotion
                    dummyView == null -> R.id.dummyEmotionView
                    else -> R.id.emotionsList
                }
            val name = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }
        binding = ViewBindingHolder(view as ConstraintLayout, defaultEmotionView, emotionsView, 13)
        // The row uses its own TouchHandler, and selection inside it is driven from onTouchEvent
        // below.
        emotionsView.setOnTouchListener(TouchHandler(1))
        defaultEmotionView.setListener(ViewClickCallback(this, 29))
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Asks ancestors not to intercept, so a scrolling parent cannot take over the gesture
        // mid-selection.
        requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventAction = event.actionMasked
        // Any ended gesture cancels a pending long press, even one that started outside the
        // default button.
        if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(longPressAction)
        }
        // Returning true on DOWN keeps the rest of the gesture coming to this view, which the
        // long-press and row handling rely on.
        if (eventAction == MotionEvent.ACTION_DOWN && (binding.primaryView as ReelEmotionItemView).isEventInside(event)) {
            handler.postDelayed(longPressAction, ViewConfiguration.getLongPressTimeout().toLong())
            return true
        } else if (eventAction == MotionEvent.ACTION_UP && (binding.primaryView as ReelEmotionItemView).isEventInside(event)) {
            handler.removeCallbacks(longPressAction)
            // A short tap only clicks the default emotion while the row is hidden; otherwise it
            // falls through to the row handling.
            if ((binding.secondaryView as LinearLayout).visibility != View.VISIBLE) {
                (binding.primaryView as ReelEmotionItemView).performClick()
                return true
            }
        }
        // While the row is shown, the item under the finger receives the gesture, so sliding
        // across items moves the highlight.
        if ((binding.secondaryView as LinearLayout).visibility == View.VISIBLE &&
            (binding.secondaryView as LinearLayout).isEventInside(event)
        ) {
            val action = event.actionMasked
            ((binding.secondaryView as LinearLayout).children
                .firstOrNull { it.isEventInside(event) } as? ReelEmotionItemView)?.let {
                // Item ids are emotion ordinals set in setData; a new id means the finger moved to
                // another item, and the old one gets CANCEL so it shrinks back.
                if (selectedItem == null || it.id != selectedItem?.id) {
                    selectedItem?.onTouch(event.apply { this.action = MotionEvent.ACTION_CANCEL })
                    selectedItem = it
                }
                // The event object is shared, so its action is put back after being overwritten
                // with CANCEL for the old item.
                selectedItem?.onTouch(event.apply { this.action = action })
            }
                ?: selectedItem?.onTouch(event.apply { this.action = action })
            // The gesture is over, so the next DOWN starts a new selection.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                selectedItem = null
            }
            return true
        } else if (
            eventAction == MotionEvent.ACTION_UP &&
            !this.isEventInside(event)
        ) {
            // Lifting outside the whole view drops the touched item and closes the row.
            selectedItem?.onTouch(event.apply { this.action = MotionEvent.ACTION_CANCEL })
            selectedItem = null
            hideEmotions()
        }
        return super.onTouchEvent(event)
    }

    /**
     * Rebuilds the row from scratch on each call, so previous items and their listeners are
     * discarded.
     */
    fun setData(emotions: ReelEmotions) {
        this.data = emotions
        (binding.primaryView as ReelEmotionItemView).bindEmotion(emotions.currentEmotion, true)
        with(binding.secondaryView as LinearLayout) {
            removeAllViews()
            emotions.items.forEach { e ->
                ReelEmotionItemView(this@ReelEmotionsView.context, null).apply {
                    // The ordinal is used as the view id so onTouchEvent can tell items apart; two
                    // items of the same type would share an id.
                    id = e.type.ordinal
                    bindEmotion(e, e.type == emotions.selectedType)
                    setListener(
                        EmotionClickCallback(
                            this@ReelEmotionsView,
                            e,
                            emotions
                        )
                    )
                }.also {
                    // Items wrap their width and fill the row's height.
                    this.addView(it, FrameLayout.LayoutParams(-2, -1))
                }
            }
        }
    }

    fun setEventListener(eventListener: NewsEventListener) {
        this.eventListener = eventListener
    }

    /**
     * Notifies the listener after hiding, so it always receives a false visibility event, even if
     * the row was already gone.
     */
    fun hideEmotions() {
        (binding.secondaryView as LinearLayout).visibility = View.GONE
        eventListener?.onEvent(EmotionsVisibilityEvent(false))
    }
}
