/*
 * A toolbar button toggles read-aloud playback of its item through AudioPlayerService and shows
 * either a static icon or an animated GIF to match playback. Play and pause events arrive from
 * EventBus on the main thread while the view is attached, and only events whose task matches item
 * by j() switch the icon. setTextToSpeechHelper must be called before any click, and item must be
 * set whenever the helper holds an engine. Without an engine, a click asks the system to install
 * speech data instead.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import audio.OnPlaybackTaskPause
import audio.OnPlaybackTaskPlay
import audio.TtsUtteranceTask

import com.google.android.play.core.appupdate.b_2

import app.log.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import pl.obsalix.news.R
import pl.obsalix.news.audioplayer.AudioPlayerService

import app.speech.TextToSpeechHolder

import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent

import app.viewbinding.ListItemBinding

class ToolbarReadToMeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val binding: ListItemBinding

    private lateinit var ttsHelper: TextToSpeechHolder

    var item: TtsUtteranceTask? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.toolbar_read_to_me_view, this, false)
        addView(view)
        val icon = b_2.e(view, R.id.icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
        val iconAnim = b_2.e(view, R.id.iconAnim) as GifImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iconAnim))
        // The casts below treat binding.icon as the animated view and binding.content as the
        // static icon.
        binding = ListItemBinding(view as ConstraintLayout, icon, iconAnim, 13)
        iconAnim.setImageResource(R.raw.read_to_me_icon_new)
        // Leaves the GIF paused after loading; the getter works here despite being declared later
        // because it has no backing field.
        gifDrawable.stop()
    }

    /**
     * Read afresh on each access and valid only while the GIF view holds a GifDrawable.
     */
    private val gifDrawable get() = (binding.icon as GifImageView).drawable as GifDrawable

    fun stopAnimation() {
        gifDrawable.stop()
        (binding.icon as GifImageView).visibility = View.INVISIBLE
        (binding.content as ImageView).visibility = View.VISIBLE
    }

    fun startAnimation() {
        // reset rewinds to the first frame, so each play starts the animation from its beginning.
        gifDrawable.reset()
        gifDrawable.start()
        (binding.icon as GifImageView).visibility = View.VISIBLE
        (binding.content as ImageView).visibility = View.INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        item?.D(this)
        // Pairs with the register in onAttachedToWindow; without it the bus would keep holding
        // this view.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnPlaybackTaskPlay) {
        if (item?.j() == event.task.j()) {
            startAnimation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnPlaybackTaskPause) {
        if (item?.j() == event.task.j()) {
            stopAnimation()
        }
    }

    override fun performClick(): Boolean {
        super.performClick()
        if (ttsHelper.tts != null) {
            // Pressing while item is the current task pauses and stops playback; otherwise item is
            // loaded and played, and both paths record an analytics event.
            if (AudioPlayerService.isCurrentTask(item!!)) {
                AudioPlayerService.pauseTask()
                AudioPlayerService.stopPlayback()
                Analytics.trackEvent(AnalyticsEvent.NEWS_READ_PAUSE)
            } else {
                AudioPlayerService.loadTask(item!!)
                AudioPlayerService.playTask()
                Analytics.trackEvent(AnalyticsEvent.NEWS_READ)
            }
        } else {
            try {
                // Failures such as no activity handling the install action are logged and
                // swallowed.
                context.startActivity(Intent().apply {
                    action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                })
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
        return true
    }

    fun setTextToSpeechHelper(ttsHelper: TextToSpeechHolder) {
        this.ttsHelper = ttsHelper
    }
}
