/*
 * Reads a TextToSpeechData request aloud through a shared TextToSpeechHolder, one sentence after
 * another. Each task joins the holder's listeners when it is created. A starts speech and posts
 * OnPlaybackTaskPlay, z stops it and posts OnPlaybackTaskPause, and C leaves the listeners.
 */
package audio

import android.speech.tts.TextToSpeech
import androidx.fragment.app.k
import org.greenrobot.eventbus.EventBus
import app.log.Logger
import app.speech.TextToSpeechData
import app.speech.TextToSpeechHolder

class TtsUtteranceTask(
    val tts: TextToSpeechHolder,
    val request: TextToSpeechData,
    owner: Any?
) : k(owner) {

    private val requestId = request.newsId
    private val requestText = request.title

    init {
        tts.listeners.add(this)
    }

    override fun j(): String = requestId

    override fun o(): String {
        return requestText
    }

    override fun A() {
        val listener = SpeechListener(this)
        tts.tts!!.setOnUtteranceProgressListener(listener)

        // The first sentence spoken flushes the engine queue and later ones append. With four
        // sentences and currentSentence 2, indices 2 and 3 are spoken under utterance ids "2" and
        // "3". If currentSentence is past the end, nothing is spoken but the play event is still
        // posted.
        var queue = TextToSpeech.QUEUE_FLUSH
        request.sentences.forEachIndexed { index, text ->
            if (index >= request.currentSentence) {
                tts.tts!!.speak(text, queue, null, "$index")
                queue = TextToSpeech.QUEUE_ADD
            }
        }

        EventBus.getDefault().post(OnPlaybackTaskPlay(this))
    }

    override fun z() {
        tts.tts!!.stop()
        tts.tts!!.setOnUtteranceProgressListener(null)

        EventBus.getDefault().post(OnPlaybackTaskPause(this))
    }

    override fun C() {
        tts.listeners.remove(this)
        // Only the last task to leave stops the shared engine and shuts it down.
        if (tts.listeners.isEmpty()) {
            tts.tts?.stop()
            tts.tts?.shutdown()
        }

        Logger.debug("release ${j()}")
    }
}
