/*
 * Receives broadcasts, logs each intent, and turns the PLAY, PAUSE and CLOSE action strings into
 * static AudioPlaybackController calls. CLOSE pauses first and then stops playback. A null intent
 * or null action is only logged, and any other action string ends in a warning.
 */
package pl.obsalix.news.audioplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import audio.control.AudioPlaybackController;

import app.log.Logger;

/**
 * Obsługuje akcje odtwarzania, pauzy i zamknięcia odtwarzacza audio.
 */
public final class AudioPlayerBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Logger.tree.info("onReceive " + intent);
        // A null intent is still logged above, as "onReceive null", before being ignored.
        if (intent != null) {
            String action = intent.getAction();
            if(action != null) {
                switch (action) {
                    case "pl.obsalix.news.audioplayer.AudioPlayerBroadcastReceiver_PLAY": {
                        AudioPlaybackController controller = AudioPlayerService.notifications;
                        AudioPlaybackController.playTask();
                        return;
                    }
                    case "pl.obsalix.news.audioplayer.AudioPlayerBroadcastReceiver_PAUSE": {
                        AudioPlaybackController controller = AudioPlayerService.notifications;
                        AudioPlaybackController.pauseTask();
                        return;
                    }
                    case "pl.obsalix.news.audioplayer.AudioPlayerBroadcastReceiver_CLOSE": {
                        AudioPlaybackController controller = AudioPlayerService.notifications;
                        // Pausing comes before stopping, so playback is paused before it is torn
                        // down.
                        AudioPlaybackController.pauseTask();
                        AudioPlaybackController.stopPlayback();
                        return;
                    }
                }
                // Reached only when no case matched, because every case returns.
                Logger.tree.warn("Unknown action " + action);
            }
        }
    }
}
