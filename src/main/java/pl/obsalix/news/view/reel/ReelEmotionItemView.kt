/*
 * Shows one emotion icon with its count, and takes touches that its parent forwards rather than
 * its own. bindEmotion sets the icon, the count and the base opacity from the selected flag.
 * onTouch turns down and move into an enlarged, opaque pressed state, and turns up into a release
 * followed by performClick. performClick plays click feedback before the listener set through
 * setListener runs.
 */
package pl.obsalix.news.view.reel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ClickCallback
import databinding.ReelEmotionViewBinding
import listener.CallbackClickListener
import model.EmotionItem
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.reels.EmotionType
import pl.obsalix.news.view.component.ObsalixTextView
import util.performClickFeedback

class ReelEmotionItemView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    val binding: ReelEmotionViewBinding
    @JvmField
    var pressed: Boolean = false
    @JvmField
    var selected: Boolean = false

    /**
     * Inflates without attaching and then adds the view, so the layout root becomes this frame's
     * only child.
     */
    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.reel_emotion_view, this, false)
        addView(view)

        val emotionCountView =
            view.findViewById<ObsalixTextView>(R.id.emotionCount)
        val emotionView =
            view.findViewById<AppCompatImageView>(R.id.emotionIcon)
        // Checks the required children in order and reports the first one missing by its resource
        // name, failing at construction instead of on later use.
        if (emotionCountView == null || emotionView == null) {
            val missingId = when {
                emotionCountView == null -> R.id.emotionCount
                else -> R.id.emotionIcon
            }
            val name = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The cast fails if the layout root is not a ConstraintLayout.
        binding = ReelEmotionViewBinding(view as ConstraintLayout, emotionCountView, emotionView)
    }

    /**
     * The selected flag is stored because setInTouchState needs it to restore the right opacity
     * after a press ends.
     */
    fun bindEmotion(data: EmotionItem, selected: Boolean) {
        this.selected = selected
        binding.emotionIcon.setImageResource(
            when (data.type) {
                EmotionType.ANGRY -> R.drawable.ic_reel_angry
                EmotionType.SAD -> R.drawable.ic_reel_sad
                EmotionType.SHOCK -> R.drawable.ic_reel_shock
                EmotionType.HAHA -> R.drawable.ic_reel_haha
                EmotionType.RELEVANT -> R.drawable.ic_reel_relevant
                EmotionType.LIKE -> R.drawable.ic_reel_like
                else -> R.drawable.ic_reel_like_empty
            }
        )
        // Unselected items are dimmed, so a count of 5 on an unselected item shows "5" with its
        // icon at 0.6 opacity.
        binding.emotionIcon.alpha = if (selected) 1.0f else 0.6f
        binding.emotionCount.text = data.count.toString()
    }

    /**
     * Only acts when the state changes, so repeated MOVE events do not reapply the same scale and
     * alpha.
     */
    private fun setInTouchState(state: Boolean) {
        if (state != pressed) {
            pressed = state
            binding.emotionIcon.scaleX = if (state) 1.3f else 1.0f
            binding.emotionIcon.scaleY = if (state) 1.3f else 1.0f
            // On release, opacity falls back to what bindEmotion set: 1.0 if selected, otherwise
            // 0.6.
            binding.emotionIcon.alpha = if (state || selected) 1.0f else 0.6f
        }
    }

    /**
     * Called by the parent with events it has rewritten; actions other than these four are
     * ignored.
     */
    fun onTouch(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> setInTouchState(true)
            MotionEvent.ACTION_CANCEL -> setInTouchState(false)
            MotionEvent.ACTION_UP -> {
                setInTouchState(false)
                // Clicking here rather than through the view's own touch handling is what makes a
                // finger lifted over this item trigger it.
                performClick()
            }
        }
    }

    override fun performClick(): Boolean {
        // Feedback plays first, then super runs the listener installed by setListener and returns
        // whether one ran.
        context.performClickFeedback()
        return super.performClick()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Do not forward events to the view, let the parent handle it.
        return false
    }

    fun setListener(onClick: ClickCallback) {
        setOnClickListener(CallbackClickListener(2, onClick))
    }
}
