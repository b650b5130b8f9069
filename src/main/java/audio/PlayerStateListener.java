/*
 * Watches player state for one PlayerFragment and acts only on state 4: it runs the controller's
 * pauseTask, passes the player's T() value, 0 and false to its E, then calls stopPlayback;
 * playWhenReady does not change the outcome.
 */
package audio;

import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.x1;

import audio.control.AudioPlaybackController;

import pl.obsalix.news.audioplayer.AudioPlayerService;

public final class PlayerStateListener implements x1 {

	public final PlayerFragment host;

	public PlayerStateListener(PlayerFragment host) {
		this.host = host;
	}

	@Override
	public final void E(int playbackState, boolean playWhenReady) {
		if (playbackState == 4) {
			AudioPlaybackController controller = AudioPlayerService.notifications;
			AudioPlaybackController.pauseTask();
			g0_2 player = this.host.player;
			// getClass throws NullPointerException here if the host's player is null, before any
			// player call is made.
			player.getClass();
			player.E(player.T(), 0L, false);
			AudioPlaybackController.stopPlayback();
		}
	}
}
