/*
 * Runnable whose behaviour depends on kind: for 0 it marks a MainActivity target ready and, when
 * enabled is true, opens the category-order screen in edit mode; for any other kind it sets the
 * skip-silence flag on a PlayerHolder target's player to the value of enabled. The flag is written
 * only when it differs from the current value.
 */
package pl.obsalix.news;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.g0_2;

import mediaplayer.PlayerHolder;

import com.google.android.exoplayer2.util.Util;

import androidx.navigation.NavController;

import ui.view.ViewUtils;

/**
 * Zadanie uruchamiane później: dla rodzaju 0 kończy start {@link MainActivity},
 * w pozostałych przypadkach przełącza flagę odtwarzacza.
 */
public final class DeferredAction implements Runnable
{
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public DeferredAction(int kind, Object target, boolean enabled)
    {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (kind) {
            case 0:
                // For kind 0 the target must be a MainActivity, or this cast throws
                // ClassCastException.
                MainActivity activity = (MainActivity) target;
                activity.setAppReady(true);
                activity.triggerAppReady();
                if (enabled) {
                    // Either the LiveData or its value may be null, for example before any
                    // navigation controller exists; navigation is then skipped without error.
                    LiveData<NavController> liveData = activity.getCurrentNavController();
                    NavController navController = liveData == null ? null : liveData.getValue();
                    if(navController != null) {
                        Bundle params = new Bundle();
                        params.putBoolean("runWithEditMode", true);
                        ViewUtils.navigateWithDefaultAnim(navController, R.id.categoriesOrderNav, params);
                    }
                }
                return;
            default:
                // For every other kind the target must be a PlayerHolder.
                d0_2 player = ((PlayerHolder) target).player;
                int sdkVersion = Util.SDK_INT;
                g0_2 playerImpl = player.c;
                // Zmiana flagi jest zgłaszana słuchaczom jako zdarzenie 23.
                if (playerImpl.getSkipSilenceEnabled() != enabled) {
                    playerImpl.setSkipSilenceEnabled(enabled);
                }
        }
    }
}
