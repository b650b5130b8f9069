/*
 * Builds a live stream audio embed item by hand, inflates and binds it against the activity's
 * content view, and presses its play control. Robolectric records started services instead of
 * running them, so the test builds AudioPlayerService itself from the recorded intent. Pause and
 * close are sent as broadcasts to the player's receiver, as the notification's buttons would send
 * them. The service's static primaryFragment and secondaryFragment fields are watched to see
 * playback pause and end. The stream url points at the local backend.
 */
package pl.obsalix.news.view.component.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.embed2.AudioEmbed;
import app.embed4.LiveStreamAudioEmbedItem;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.audioplayer.AudioPlayerBroadcastReceiver;
import pl.obsalix.news.audioplayer.AudioPlayerService;
import pl.obsalix.news.backend.api.pojo.news.AudioType;

/**
 * Play on an article's live stream audio embed starts the audio player service, whose
 * notification ("audio_service", id 7502649) pauses and closes the playback.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioEmbedTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void playStartsTheServiceWithItsNotification() throws Exception {
        MainActivity main = AnsweredStart.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The article's embed as the article's list binds it.
        LiveStreamAudioEmbedItem item = new LiveStreamAudioEmbedItem(new AudioEmbed("Radio na żywo", "Radio",
                null, null, AudioType.LIVE_STREAM, backend.baseUrl() + "live/radio.mp3"));
        View view = item.inflateView((ViewGroup) main.findViewById(android.R.id.content));
        item.bindView(view);

        view.findViewById(R.id.exo_play).performClick();
        // Takes the next service intent from the application shadow; it is null if play started
        // nothing, and getComponent would then fail.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AudioPlayerService.class.getName(), started.getComponent().getClassName());
        // create() runs onCreate on a new instance built with the recorded intent; the foreground
        // notification it posts is checked for its channel next.
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class, started).create().get();
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertEquals("audio_service", foreground.getChannelId());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(AudioPlayerService.NOTIFICATION_ID));
        // After the play press, the static secondaryFragment field must hold what the service
        // treats as its current task.
        assertTrue(AudioPlayerService.isCurrentTask(AudioPlayerService.secondaryFragment));

        // The notification's pause, then its close.
        app.sendBroadcast(new Intent(app, AudioPlayerBroadcastReceiver.class)
                .setAction("pl.obsalix.news.audioplayer.AudioPlayerBroadcastReceiver_PAUSE"));
        // A pause is seen as primaryFragment turning null; only then is secondaryFragment checked
        // as not playing.
        AnsweredStart.idleUntil(() -> AudioPlayerService.primaryFragment == null);
        assertFalse(AudioPlayerService.isPlaying(AudioPlayerService.secondaryFragment));
        app.sendBroadcast(new Intent(app, AudioPlayerBroadcastReceiver.class)
                .setAction("pl.obsalix.news.audioplayer.AudioPlayerBroadcastReceiver_CLOSE"));
        // Close leaves secondaryFragment null, and getNextStoppedService confirms that a stop of
        // the service was requested.
        AnsweredStart.idleUntil(() -> AudioPlayerService.secondaryFragment == null);
        assertEquals(null, AudioPlayerService.secondaryFragment);
        assertTrue(shadowOf(app).getNextStoppedService() != null);
    }
}
