/*
 * Handles the speech engine's init callback: if init succeeds and Polish is available, the engine
 * is stored in the holder and given that locale, then the emitter's a is called; otherwise the
 * engine is shut down and an Exception goes to the emitter's b. engineRef.element must already
 * hold the engine when onInit runs.
 */
package app.speech

import android.speech.tts.TextToSpeech
import io.reactivex.internal.operators.completable.b_2
import kotlin.jvm.internal.Ref
import java.util.Locale

class TtsInitListener(
    val player: TextToSpeechHolder,
    val engineRef: Ref.ObjectRef<TextToSpeech>,
    val emitter: b_2
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            engineRef.element.shutdown()
            emitter.b(Exception("Init status $status"))
            return
        }

        val locale = Locale("pl", "PL")
        val result = engineRef.element.isLanguageAvailable(locale)

        // Any other result, such as LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE, counts as usable.
        if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
            player.tts = engineRef.element

            engineRef.element.language = locale
            emitter.a()
        } else {
            engineRef.element.shutdown()
            emitter.b(Exception("Language support status $result"))
        }
    }
}
