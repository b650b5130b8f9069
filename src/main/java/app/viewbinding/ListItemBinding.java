/*
 * Binds list-item layouts into a root, a content view and an icon slot, with variant telling which
 * layout was bound. inflate builds li_view as variant 8, bind wraps the slider layout as variant
 * 14, and the image constructor fixes variant 0. The icon is typed Object so that pagers, text
 * views and images all fit, and callers cast according to variant.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.view.component.ObsalixTextView;
import pl.obsalix.news.view.component.NewsUlOlView;
import pl.obsalix.news.view.component.image.AttachmentImageView;

public final class ListItemBinding implements ViewBinding {

    public final int variant;

    public final View content;

    public final Object icon;

    public final ViewGroup root;

    public ListItemBinding(ViewGroup root, View content, Object icon, int variant) {
        this.variant = variant;
        this.root = root;
        this.content = content;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Fixes variant 0 and stores icon as the icon slot.
     */
    public ListItemBinding(ConstraintLayout root, AttachmentImageView content, AppCompatImageView image,
                           AppCompatImageView icon) {
        this.variant = 0;
        this.root = root;
        this.content = content;
        this.icon = icon;
    }


    public static ListItemBinding inflate(LayoutInflater inflater, NewsUlOlView newsUlOlView) {
        // Inflated without attaching to newsUlOlView, which only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.li_view, newsUlOlView, false);
        // id tracks the lookup currently in progress, so the exception below names whichever view
        // was missing first; e.g. content found but number absent leaves id at R.id.number.
        int id = R.id.content;
        ObsalixTextView content = (ObsalixTextView) com.google.android.play.core.appupdate.b_2.e(rootView, R.id.content);
        if (content != null) {
            id = R.id.number;
            ObsalixTextView number = (ObsalixTextView) com.google.android.play.core.appupdate.b_2.e(rootView, R.id.number);
            if (number != null) {
                // The number text view goes into the icon slot.
                return new ListItemBinding((ConstraintLayout) rootView, content, number, 8);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Binding of item_slider_view_with_label: the page indicator (content) under the pager (icon). */
    public static ListItemBinding bind(View rootView) {
        // Uses plain findViewById with no presence check, so an absent id leaves that field null
        // instead of throwing.
        return new ListItemBinding((ViewGroup) rootView, rootView.findViewById(R.id.sliderIndicator),
                rootView.findViewById(R.id.sliderPager), 14);
    }
}
