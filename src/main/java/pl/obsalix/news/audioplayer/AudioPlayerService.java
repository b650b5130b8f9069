/*
 * Foreground service for audio playback, plus a static facade over one shared
 * AudioPlaybackController. onCreate puts the service in the foreground with a notification from
 * the controller. It does not support binding and is not recreated after the system kills it.
 * loadTask goes through the shared instance, while the other static methods call the controller's
 * static methods.
 */
package pl.obsalix.news.audioplayer;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.fragment.app.k;

import audio.control.AudioPlaybackController;

import app.log.Logger;

import pl.obsalix.news.ObsalixNewsApplication;

/**
 * Usługa pierwszoplanowa odtwarzacza audio.
 */
public final class AudioPlayerService extends Service
{

    @Override
    public void onCreate()
    {
        Logger.tree.info("Service onCreate " + this);
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both branches build the same notification; from Android Q on, the three-argument
            // overload also declares the media-playback foreground type.
            startForeground(NOTIFICATION_ID, AudioPlaybackController.buildNotification(true), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, AudioPlaybackController.buildNotification(true));
        }
    }

    @Override
    public void onDestroy()
    {
        Logger.tree.info("Service onDestroy " + this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Logger.tree.info("Service onStartCommand "  + intent + " " + this);
        // Po zabiciu przez system usługa nie jest tworzona ponownie.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        Logger.tree.info("Service onBind " + this);
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    /**
     * The id passed to startForeground; posting another notification with this id replaces the
     * service's notification.
     */
    public static final int NOTIFICATION_ID = 7502649;

    /**
     * Created once, when the class is initialized, with argument 12, and shared by this class and
     * the broadcast receiver.
     */
    public static final AudioPlaybackController notifications = new AudioPlaybackController(12);

    /**
     * Static, so it outlives any single service instance and is shared by every caller in the
     * process.
     */
    public static ObsalixNewsApplication appCtx;

    public static k primaryFragment;

    public static k secondaryFragment;

    /** The player's controls as the app's views call them; they hand on to the controller. */
    public static void loadTask(k task) {
        // The only facade method that goes through the shared instance rather than a static
        // controller method.
        notifications.loadTask(task);
    }

    public static void playTask() {
        AudioPlaybackController.playTask();
    }

    public static void pauseTask() {
        AudioPlaybackController.pauseTask();
    }

    public static void stopPlayback() {
        AudioPlaybackController.stopPlayback();
    }

    public static boolean isCurrentTask(k task) {
        return AudioPlaybackController.isCurrentTask(task);
    }

    /** The playing task is the current one: playTask makes the loaded task current. */
    public static boolean isPlaying(k task) {
        return AudioPlaybackController.isCurrentTask(task);
    }
}
