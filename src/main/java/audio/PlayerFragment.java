/*
 * Ties a title and subtitle to one player object. The playback overrides call the player with true
 * or false and then post an OnPlaybackTaskPlay or OnPlaybackTaskPause event, carrying this
 * instance, on the default EventBus. The constructor adds a PlayerStateListener pointing back at
 * this instance to the player's B collection, so the listener can later reach the same player
 * through the host.
 */
package audio;

import androidx.fragment.app.k;

import com.google.android.exoplayer2.g0_2;

import app.log.Logger;
import org.greenrobot.eventbus.EventBus;

public final class PlayerFragment extends k {
    public final String title;
    public final String subtitle;
    public final g0_2 player;

    public PlayerFragment(String title, String subtitle, g0_2 player) {
        super((Object) null);
        this.title = title;
        this.subtitle = subtitle;
        this.player = player;
        PlayerStateListener listener = new PlayerStateListener(this);
        player.B.add(listener);
    }

    // starts playback and announces it
    @Override
    public final void A() {
        player.p0(true);
        // Posting comes after the player call, so subscribers hear of it only once the player has
        // been told to play.
        EventBus.getDefault().post(new OnPlaybackTaskPlay(this));
    }

    // releases the player
    @Override
    public final void C() {
        player.C();
        Logger.tree.log("release " + j());
    }

    // subtitle
    @Override
    public final String o() {
        return this.subtitle;
    }

    // title
    @Override
    public final String j() {
        return this.title;
    }

    // pauses playback and announces it
    @Override
    public final void z() {
        player.p0(false);
        EventBus.getDefault().post(new OnPlaybackTaskPause(this));
    }
}
