/*
 * Holds the views of the recommended ad layout. inflate builds the layout and passes it to bind,
 * bind checks each child and then casts them, and getRoot returns the ad view at the root.
 */
package pl.obsalix.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import pl.obsalix.news.R;

/** Binding of recommended_fluid_ad_view: a native ad among the recommended articles. */
public final class RecommendedFluidAdViewBinding implements ViewBinding {
    public final NativeAdView adView;
    public final TextView button;
    public final ImageView icon;
    public final MediaView image;
    public final TextView title;

    public RecommendedFluidAdViewBinding(NativeAdView adView, TextView button, ImageView icon, MediaView image,
            TextView title) {
        this.adView = adView;
        this.button = button;
        this.icon = icon;
        this.image = image;
        this.title = title;
    }

    public static RecommendedFluidAdViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards, so the inflated
        // view is what gets bound. The parent still supplies layout params, and it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.recommended_fluid_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecommendedFluidAdViewBinding bind(View rootView) {
        // Every id is checked before anything is built, in the order button, icon, image, title.
        // The first one missing throws with its resource name.
        int[] ids = {R.id.button, R.id.icon, R.id.image, R.id.title};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // Each view is found a second time after the check. The root must itself be a
        // NativeAdView, or the cast throws.
        return new RecommendedFluidAdViewBinding((NativeAdView) rootView, rootView.findViewById(R.id.button),
                rootView.findViewById(R.id.icon), rootView.findViewById(R.id.image), rootView.findViewById(R.id.title));
    }

    @Override
    public View getRoot() {
        return adView;
    }
}
