/*
 * Binds the weather card's eleven child views under a LinearLayout root. bind() goes straight to
 * the private constructor, which fills each field through find(). The first missing id throws, so
 * no half-built binding is returned.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.list.type.home.weather.AirQualityItemView;
import pl.obsalix.news.list.type.home.weather.WeatherItemView;

/** The views of weather_view (the weather card of the home page, WeatherView). */
public final class WeatherViewBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView ivLocation;
    public final TextView tvLocation;
    public final Button btnMore;
    public final LinearLayout weatherView;
    public final WeatherItemView weatherItem1;
    public final WeatherItemView weatherItem2;
    public final WeatherItemView weatherItem3;
    public final LinearLayout smogView;
    public final AirQualityItemView smogItem;
    public final LinearLayout loadingView;
    public final TextView tvLoading;

    /**
     * The root is cast to LinearLayout before any lookup, so a root of another type fails with
     * ClassCastException first.
     */
    private WeatherViewBinding(View root) {
        this.root = (LinearLayout) root;
        this.ivLocation = find(root, R.id.ivLocation);
        this.tvLocation = find(root, R.id.tvLocation);
        this.btnMore = find(root, R.id.btnMore);
        this.weatherView = find(root, R.id.weatherView);
        this.weatherItem1 = find(root, R.id.weatherItem1);
        this.weatherItem2 = find(root, R.id.weatherItem2);
        this.weatherItem3 = find(root, R.id.weatherItem3);
        this.smogView = find(root, R.id.smogView);
        this.smogItem = find(root, R.id.smogItem);
        this.loadingView = find(root, R.id.loadingView);
        this.tvLoading = find(root, R.id.tvLoading);
    }

    /**
     * The unchecked cast lets the declared type of each field choose T. A view with the right id
     * but the wrong type is not caught here; it fails with ClassCastException at its assignment in
     * the constructor.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // A missing id ends the binding with that view's resource name. For example, a layout
        // without smogItem fails naming that id, rather than leaving smogItem null.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    public static WeatherViewBinding bind(View root) {
        return new WeatherViewBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
