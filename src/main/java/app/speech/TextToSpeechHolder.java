/*
 * Holds a context, an ordered set of listeners seeded with one fragment, and a text-to-speech
 * engine slot.
 */
package app.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import app.navigation2.BaseNewsFragment;

import java.util.LinkedHashSet;

public final class TextToSpeechHolder {
    public final Context context;
    public final LinkedHashSet listeners;
    /**
     * Starts null, since the constructor never assigns it.
     */
    public TextToSpeech tts;

    public TextToSpeechHolder(Context context, BaseNewsFragment listener) {
        this.context = context;
        this.listeners = new LinkedHashSet();
        this.listeners.add(listener);
    }
}
