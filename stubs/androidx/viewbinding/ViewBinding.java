package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding (the view binding runtime of the Android build), which the
 * registry does not serve: the interface every view binding implements.
 */
public interface ViewBinding {
    View getRoot();
}
