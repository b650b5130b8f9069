/*
 * Click handler that ignores the clicked view and calls AudioPlaybackController statics to pause
 * and then stop playback, in that order.
 */
package playerui;

import android.view.View;

import audio.control.AudioPlaybackController;

import pl.obsalix.news.audioplayer.AudioPlayerService;

public final class PlayerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AudioPlaybackController controller = AudioPlayerService.notifications;
        AudioPlaybackController.pauseTask();
        AudioPlaybackController.stopPlayback();
    }
}
