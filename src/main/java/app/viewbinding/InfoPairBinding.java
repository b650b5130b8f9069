/*
 * Holds two InfoView instances with no separate container. getRoot returns the first, so the
 * second is reachable only through secondInfo.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.InfoView;

public final class InfoPairBinding implements ViewBinding {
    public final InfoView firstInfo;

    public final InfoView secondInfo;

    /**
     * Neither argument is checked for null.
     */
    public InfoPairBinding(InfoView firstInfo, InfoView secondInfo) {
        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return firstInfo;
    }
}
