/*
 * Creates the audio_service notification channel at low importance; init() does nothing.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class AudioNotifications {
    public static void init() {

    }

    public static NotificationChannel createAudioChannel() {
        // Low importance shows the notification without sound.
        return new NotificationChannel("audio_service", "Usługa Audio", NotificationManager.IMPORTANCE_LOW);
    }
}
