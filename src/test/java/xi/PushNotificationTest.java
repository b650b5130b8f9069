/*
 * Plays Firebase's delivery of a data message to the app's messaging service and checks the
 * notification it posts: its channel and its title. The tap on it is played by sending its content
 * intent. The activity intent this starts is then handed either to the running MainActivity or to
 * a new one, and the test expects the pushed article's fragment and headline to show. Other tests
 * check that a repeated payload posts once, that a wrapped intent for another package starts
 * nothing, and how push data maps to event values. Every test reads the shared app and its
 * notification manager, whose shadow records what was posted.
 */
package xi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;
import static pl.obsalix.news.news.OpenArticleTest.shownText;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import ads.tracking.NotificationEventValues;

import backend.LocalBackend;
import notifications2.NotificationHelper;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import pl.obsalix.msb.messaging.gms.GMSMessagingService;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.fcm.NotificationActionReceiver;
import pl.obsalix.news.list.ListPagerFragment;
import pl.obsalix.news.news.NewsFragment;
import pl.obsalix.news.news.OpenArticleTest;

/**
 * With push installed at the app's start, a data message that Firebase hands the app's
 * messaging service is shown on the app's channel, and a tap on it opens its article in the
 * running app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * A JUnit class rule, so one backend serves all the tests of this class.
     */
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    private static final String URL = "https://wydarzenia.news-portal.example/kraj/news-sejm-przyjal-ustawe,nId,1001";

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** A data message as Firebase hands it to the app's messaging service (the intent it receives). */
    private static void deliver(String messageId, String title) {
        // A fresh service is built and created for each message. The RECEIVE action with the
        // message id and sender extras is the intent form in which Firebase delivers a data
        // message.
        GMSMessagingService service = Robolectric.buildService(GMSMessagingService.class).create().get();
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", messageId)
                .putExtra("from", "000000000000")
                .putExtra("url", URL)
                .putExtra("title", title));
    }

    @Test
    public void pushIsShownAndItsTapOpensTheArticle() throws Exception {
        AnsweredStart.answer();
        // The channel that the notification question created when it was answered.
        NotificationHelper.INSTANCE.createNotificationChannel(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waits for the list pager to be shown, so the tap below reaches a running screen rather
        // than one still starting.
        idleUntil(() -> shown(main.getSupportFragmentManager(), ListPagerFragment.class) != null);

        deliver("m1", "Pilne");

        // One delivered message must give exactly one notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.appNotificationChannelId), posted.getChannelId());
        assertEquals("Pilne", shadowOf(posted).getContentTitle());

        // Sending the content intent stands in for the user's tap. The start it causes may come
        // only after the looper runs, hence the wait.
        posted.contentIntent.send();
        // Peeking leaves the started intent queued, so that the next line can take it.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The launcher activity runs (singleTask): Android hands it the tap's intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Handing the intent to the existing controller, rather than building a new activity, is
        // how a singleTask activity that is already running receives it.
        controller.newIntent(opened);
        assertArticleShown(main);
    }

    /** The user left with back (the screen destroyed, the process kept); the tap starts a new screen on the article. */
    @Test
    public void aTapAfterTheScreenWasClosedOpensTheArticle() throws Exception {
        AnsweredStart.answer();
        NotificationHelper.INSTANCE.createNotificationChannel(app);
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> shown(closed.get().getSupportFragmentManager(), ListPagerFragment.class) != null);
        // Only the activity goes through its lifecycle to destroyed. The application and the
        // backend stay up for the tap.
        closed.pause().stop().destroy();

        deliver("m4", "Pilne");
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // With no screen left, the intent that the tap started builds a new MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertArticleShown(main);
    }

    /** The push's article shows in the screen, as the reader scrolls to it. */
    private static void assertArticleShown(MainActivity main) throws InterruptedException {
        // The article screen waits for the speech engine to report its start. Robolectric never
        // reports it by itself.
        OpenArticleTest.ttsEngineStarts();
        View root = main.getWindow().getDecorView();
        // The headline may sit below the fold, so the screen is scrolled until the text is found,
        // before the fragment and the text are asserted.
        OpenArticleTest.scrollUntil(root, () -> shownText(root, "Gminy dostaną nowe pieniądze") != null);
        assertNotNull(shown(main.getSupportFragmentManager(), NewsFragment.class));
        assertNotNull(shownText(root, "Gminy dostaną nowe pieniądze"));
    }

    /** Two messages (two message ids) with the same data: the service drops the second. */
    @Test
    public void theSameDataPayloadIsShownOnce() {
        NotificationHelper.INSTANCE.createNotificationChannel(app);

        // The ids m2 and m3 differ but the url and title are the same, so the one notification
        // expected shows that duplicates are told apart by their data, not by their message id.
        deliver("m2", "Jeszcze raz");
        deliver("m3", "Jeszcze raz");

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aTapOnAWrappedForeignIntentStartsNothing() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("url", URL);
        // The wrapped intent names another package's component. The receiver is handed it as
        // EXTRA_INTENT, and no activity start may be recorded.
        Intent foreign = new Intent(Intent.ACTION_VIEW).setClassName("com.other.app", "com.other.app.Main");
        Intent tap = new Intent(app, NotificationActionReceiver.class)
                .setAction(MessagingHolder.ACTION_MAIN_CLICK)
                .putExtra("NOTIFICATION_EXTRAS_EVENT_VALUES", NotificationHelper.INSTANCE.mapPushData(new PushMessage("s", data, null)))
                .putExtra(Intent.EXTRA_INTENT, foreign);

        new NotificationActionReceiver().onReceive(app, tap);

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushDataMapsToEventValues() {
        Map<String, String> data = new HashMap<>();
        data.put("link", "https://news.example/l");
        // With only "link" set and no notification content, the type is auto, the url comes from
        // "link", and the title is an empty string.
        NotificationEventValues auto = NotificationHelper.INSTANCE.mapPushData(new PushMessage("s", data, null));
        assertEquals("auto", auto.getType());
        assertEquals("https://news.example/l", auto.getUrl());
        assertEquals("", auto.getTitle());

        // The map still holds "link". With "url" added and content titled "Title", the expected
        // result is manual, with the "url" value and the content's title.
        data.put("url", "https://news.example/u");
        NotificationEventValues manual = NotificationHelper.INSTANCE.mapPushData(
                new PushMessage("s", data, new NotificationContent(null, "Title", "Body")));
        assertEquals("manual", manual.getType());
        assertEquals("https://news.example/u", manual.getUrl());
        assertEquals("Title", manual.getTitle());
    }
}
