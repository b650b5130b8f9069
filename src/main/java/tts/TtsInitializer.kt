/*
 * Serves two callback roles over one untyped target. onSuccess forwards a task result to it as a
 * ResultCallback, while subscribe treats it as a TextToSpeechHolder and starts a TextToSpeech
 * engine on its application context.
 */
package tts

import android.speech.tts.TextToSpeech
import app.functions.Callback2 as ResultCallback
import app.streams.InitCallback
import app.speech.TextToSpeechHolder
import app.speech.TtsInitListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.internal.operators.completable.b_2
import kotlin.jvm.internal.Ref

class TtsInitializer(
    @JvmField val target: Any
) : OnSuccessListener<Any?>, InitCallback {
    override fun onSuccess(result: Any?) {
        (target as ResultCallback).invoke(result)
    }
    override fun subscribe(emitter: b_2) {
        // The cast throws ClassCastException if target is not a TextToSpeechHolder, and onSuccess
        // fails the same way for a non-callback target.
        val self = target as TextToSpeechHolder
        // The listener reads the engine through this holder once it has been created.
        val ttsRef = Ref.ObjectRef<TextToSpeech>()
        ttsRef.element = TextToSpeech(self.context.applicationContext, TtsInitListener(self, ttsRef, emitter), "com.google.android.tts")
    }
}
