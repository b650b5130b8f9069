package start;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import pl.obsalix.msb.messaging.gms.GMSMessagingService;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The README's start command: the host's part, no test. Starts the backend replacement, then runs
 * the app under Robolectric as Android would (the Application from the manifest, then the
 * launcher activity, with an optional launch extra), idles the main looper, prints the visible
 * screen's text and the fragments shown, and writes a screenshot to target/start.png.
 *
 * An activity the shown one starts (the consent board after the splash) is started as Android
 * would: the one below pauses and stops, and the new one is the screen printed. With "again", the
 * user taps the board's accept button, which stores the consent and closes the board; Android hands
 * its result to the MainActivity that started it, which shows again, and the onboarding questions
 * that follow its splash are answered as a user would ("not now"), which leads on to home. With
 * "allow" as well, the notifications and weather questions are answered with their first button
 * ("turn on notifications", "allow location"), and the user allows the permission the system then
 * asks for. With "push=URL", once the app shows, Firebase hands the app's messaging service a data
 * message with that url (titled "Pilne"), as it delivers a push; the notification posted is printed,
 * and the user taps it: Android hands its intent to the running MainActivity.
 *
 * usage: java start.AppStart [url=URL | link=URL | openAppNotificationSettings] [again [allow]] [push=URL]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStart {
    public static void main(String[] args) throws Exception {
        System.setProperty("start.args", String.join(" ", args));
        BackendServer backend = BackendServer.start(0, Paths.get(BackendServer.DEFAULT_DATA));
        System.setProperty("news.backend", backend.baseUrl());
        System.out.println("backend: " + backend.baseUrl());
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(f -> System.out.println("start failed: " + f.getTrace()));
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Host.prepare();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        if (launchers.isEmpty()) {
            System.out.println("the manifest names no launcher activity yet");
            return;
        }
        String name = launchers.get(0).activityInfo.name;
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        boolean again = false;
        boolean allow = false;
        boolean back = false;
        String push = null;
        for (String arg : System.getProperty("start.args", "").split(" ")) {
            if (arg.isEmpty()) continue;
            String[] kv = arg.split("=", 2);
            if (arg.equals("again")) again = true;
            else if (arg.equals("allow")) allow = true;
            else if (arg.equals("back")) back = true;
            else if (kv[0].equals("push") && kv.length == 2) push = kv[1];
            else if (kv.length == 2) intent.putExtra(kv[0], kv[1]);
            else intent.putExtra(kv[0], true);
        }
        Activity activity = launch(intent, null);
        if (again) {
            View accept = activity.findViewById(activity.getResources().getIdentifier("acceptButton", "id", activity.getPackageName()));
            if (accept != null) accept.performClick();
            System.out.println("accepted the consent board");
            if (activity.isFinishing() && shown.size() > 1) activity = finishTop();
            // The onboarding questions follow the splash: each is answered with its second button,
            // or with "allow" the first two with their first, and what the system asks then allowed.
            int alt = activity.getResources().getIdentifier("buttonAlt", "id", activity.getPackageName());
            int first = activity.getResources().getIdentifier("button", "id", activity.getPackageName());
            for (int i = 0; i < 3 && activity.findViewById(alt) != null && activity.findViewById(alt).isShown(); i++) {
                boolean yes = allow && i < 2;
                Object asked = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
                View button = activity.findViewById(alt);
                (yes ? ((View) button.getParent()).findViewById(first) : button).performClick();
                if (org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission() != asked) {
                    Host.allowPermissions(activity);
                    System.out.println("allowed " + String.join(", ", org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions));
                }
                System.out.println("answered an onboarding question" + (yes ? " with its first button" : ""));
                idle();
            }
        }
        if (back) {
            // The user leaves with back: the screen is destroyed, the process runs on.
            ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            idle();
            if (activity.isFinishing()) shown.pop().pause().stop().destroy();
            System.out.println("left with back" + (shown.isEmpty() ? ": the screen is closed" : ""));
        }
        if (push != null) activity = push(push);
        show(activity);
    }

    /** The activities shown, the top one first. */
    private static final Deque<ActivityController<Activity>> shown = new ArrayDeque<>();

    /**
     * Starts the activity (over the one that asked for it, as Android does), then any activity it
     * starts in turn; gives the top one.
     */
    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent, ActivityController<Activity> starter) throws Exception {
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = starter == null
                ? Robolectric.buildActivity(type, intent).setup() : Host.startOver(starter, type, intent);
        shown.push(controller);
        Activity activity = controller.get();
        System.out.println("activity: " + activity.getClass().getName());
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            idle();
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next == null || next.getComponent() == null ? activity : launch(next, controller);
    }

    /** A push delivered as Firebase delivers one, then a tap on its notification. */
    private static Activity push(String url) throws Exception {
        GMSMessagingService service = Robolectric.buildService(GMSMessagingService.class).create().get();
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "start").putExtra("from", "start").putExtra("url", url).putExtra("title", "Pilne"));
        idle();
        List<Notification> posted = org.robolectric.Shadows.shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
        System.out.println("notifications: " + posted.size());
        if (posted.isEmpty()) return shown.peek().get();
        Notification notification = posted.get(posted.size() - 1);
        System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " (channel " + notification.getChannelId() + ")");
        notification.contentIntent.send();
        idle();
        Intent opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (opened != null) {
            System.out.println("tapped: " + opened.getComponent().getClassName());
            if (shown.isEmpty()) return launch(opened, null);
            shown.peek().newIntent(opened);
            idle();
        }
        return shown.peek().get();
    }

    /** The top activity has finished: the one below goes on with its result, as Android has it. */
    private static Activity finishTop() throws Exception {
        ActivityController<Activity> finished = shown.pop();
        Host.finish(finished, shown.peek());
        idle();
        System.out.println("back to: " + shown.peek().get().getClass().getName());
        return shown.peek().get();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 120; i++) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // A device's speech engine reports its start, with Polish available; Robolectric's
            // never does, and the article screen waits for it.
            TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (engine != null) {
                ShadowTextToSpeech.reset();
                ShadowTextToSpeech.addLanguageAvailability(new Locale("pl", "PL"));
                org.robolectric.Shadows.shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
        }
    }

    private static void show(Activity activity) throws Exception {
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen text:");
        printText(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getPath());
    }

    private static void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            System.out.println("fragment:" + indent + fragment.getClass().getName()
                    + (fragment.isVisible() ? " (visible)" : ""));
            printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }

    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printText(group.getChildAt(i));
        }
    }
}
