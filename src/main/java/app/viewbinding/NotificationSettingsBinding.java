/*
 * Keeps the root and three child views as final fields supplied by the caller of the public
 * constructor. No lookup or null check happens here, so a wrong view shows up only when it is
 * used.
 */
package app.viewbinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_notification_settings (built in app.callbacks.CallbackDispatcher kind 26):
 * the back button, the push switch and the toolbar.
 */
public final class NotificationSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView headerButton;
    public final SwitchCompat switchView;
    public final Toolbar toolbar;

    public NotificationSettingsBinding(ConstraintLayout root, AppCompatImageView headerButton,
            SwitchCompat switchView, Toolbar toolbar) {
        this.root = root;
        this.headerButton = headerButton;
        this.switchView = switchView;
        this.toolbar = toolbar;
    }

    /**
     * Narrows getRoot() to ConstraintLayout, so callers get the root's layout type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
