package xi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import ads.tracking.Analytics;
import ads.tracking.NotificationEventValues;
import app.functions.Callback2;
import functions.Action;
import kotlin.Unit;
import notifications2.NotificationHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.obsalix.news.fcm.NotificationActionReceiver;
import pl.obsalix.rodo.RodoConnector;
import push.PushHelper;

/** J38/J39: a received push is shown on the app's channel, and its tap opens the app with its url. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = app.getSystemService(NotificationManager.class);
        Analytics.appCtx = app;
        RodoConnector.init(app);
        ComponentName launcher = new ComponentName(app, "pl.obsalix.news.MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        MessagingHolder.installer.install(app, () -> Unit.INSTANCE, new PushHelper() {
            @Override
            public void initialize(Context context, Action onFailure, Callback2 onSuccess) {
            }

            @Override
            public void requestToken(Context context, Callback2 onFailure, Callback2 onSuccess) {
            }
        });
    }

    private static PushMessage message(String title) {
        Map<String, String> data = new HashMap<>();
        data.put("url", "https://news.example/a,1");
        data.put("title", title);
        return new PushMessage("sender", data, null);
    }

    @Test
    public void pushIsShownAndItsTapOpensTheAppWithTheUrl() throws Exception {
        NotificationHelper.INSTANCE.createNotificationChannel(app);

        MessagingHolder.holder.showPushNotification(message("Breaking"));

        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Breaking", shadowOf(posted).getContentTitle());
        // The receiver as the manifest declares it.
        app.registerReceiver(new NotificationActionReceiver(), new IntentFilter(MessagingHolder.ACTION_MAIN_CLICK));
        posted.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("pl.obsalix.news.MainActivity", opened.getComponent().getClassName());
        assertEquals("https://news.example/a,1", opened.getStringExtra("url"));
    }

    @Test
    public void pushIsDroppedWhileTheChannelIsMissing() {
        MessagingHolder.holder.showPushNotification(message("Breaking"));

        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTapOnAWrappedForeignIntentStartsNothing() throws Exception {
        Intent foreign = new Intent(Intent.ACTION_VIEW).setClassName("com.other.app", "com.other.app.Main");
        Intent tap = new Intent(app, NotificationActionReceiver.class)
                .setAction(MessagingHolder.ACTION_MAIN_CLICK)
                .putExtra("NOTIFICATION_EXTRAS_EVENT_VALUES", NotificationHelper.INSTANCE.mapPushData(message("x")))
                .putExtra(Intent.EXTRA_INTENT, foreign);

        new NotificationActionReceiver().onReceive(app, tap);

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushDataMapsToEventValues() {
        Map<String, String> data = new HashMap<>();
        data.put("link", "https://news.example/l");
        NotificationEventValues auto = NotificationHelper.INSTANCE.mapPushData(new PushMessage("s", data, null));
        assertEquals("auto", auto.getType());
        assertEquals("https://news.example/l", auto.getUrl());
        assertEquals("", auto.getTitle());

        data.put("url", "https://news.example/u");
        NotificationEventValues manual = NotificationHelper.INSTANCE.mapPushData(
                new PushMessage("s", data, new NotificationContent(null, "Title", "Body")));
        assertEquals("manual", manual.getType());
        assertEquals("https://news.example/u", manual.getUrl());
        assertEquals("Title", manual.getTitle());
    }
}
