/*
 * Turns each text-to-speech progress callback into a small task object handed to c_2.u. Start and
 * done tasks carry the stored TtsUtteranceTask, and the start task also carries the utterance id.
 */
package audio;

import app.callbacks.DispatchingSupplier;
import app.callbacks2.ValueFactory;

import android.speech.tts.UtteranceProgressListener;

import androidx.work.impl.constraints.l;

public final class SpeechListener extends UtteranceProgressListener {
    public final TtsUtteranceTask listener;

    @Override
    public final void onStart(String str) {
        com.bumptech.glide.c_2.u(new l(4, this.listener, str));
    }

    @Override
    public final void onError(String str) {
        // This overload builds its task without the listener or the utterance id.
        com.bumptech.glide.c_2.u(new ValueFactory(7));
    }

    @Override
    public final void onDone(String str) {
        com.bumptech.glide.c_2.u(new DispatchingSupplier(this.listener, 20));
    }

    @Override
    public final void onError(String str, int errorCode) {
        // The error code travels into ErrorCallback, which puts it in an exception message.
        com.bumptech.glide.c_2.u(new ErrorCallback(errorCode));
    }

    public SpeechListener(TtsUtteranceTask onUtteranceTask) {
        this.listener = onUtteranceTask;
    }
}
