package viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.ObsalixButton;
import pl.obsalix.news.view.component.ObsalixTextView;

/** Binding of fragment_about_app (AboutAppFunction kind 0 binds it): back, contact, logo, version, copyright. */
public final class AboutAppBinding implements ViewBinding {
    /**
     * The layout's top view, declared here as a ConstraintLayout, which getRoot hands out typed
     * only as View.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final ObsalixButton btnContact;
    public final ImageView logoView;
    public final ObsalixTextView tvAppVersion;
    public final ObsalixTextView tvCopyright;

    /**
     * Stores each view as given, with no lookup or null check, so the caller supplies the views of
     * one inflated layout.
     */
    public AboutAppBinding(ConstraintLayout rootView, AppCompatImageView btnBack, ObsalixButton btnContact,
                           ImageView logoView, ObsalixTextView tvAppVersion, ObsalixTextView tvCopyright) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContact = btnContact;
        this.logoView = logoView;
        this.tvAppVersion = tvAppVersion;
        this.tvCopyright = tvCopyright;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
