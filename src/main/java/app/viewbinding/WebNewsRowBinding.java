/*
 * Inflates the web row layout and wraps its LinearLayout root and three children as typed fields.
 * inflate() creates a new row; the public constructor instead takes views already found by the
 * caller.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.list.HorizontalObservableWebView;
import pl.obsalix.news.view.component.ObsalixDividerLineView;

/** Binding of web_news_row_view: the home list's web row (WebNewsView). */
public final class WebNewsRowBinding implements ViewBinding {

    public final LinearLayout root;

    public final HorizontalObservableWebView webView;

    public final View placeholder;

    public final ObsalixDividerLineView firstLine;

    public WebNewsRowBinding(LinearLayout root, HorizontalObservableWebView webView, View placeholder,
                             ObsalixDividerLineView firstLine) {
        this.root = root;
        this.webView = webView;
        this.placeholder = placeholder;
        this.firstLine = firstLine;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WebNewsRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so the root can be added explicitly
        // below. Passing parent still lets the root's layout params be resolved against it.
        View rootView = inflater.inflate(R.layout.web_news_row_view, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The root must be a LinearLayout for this cast. The three child lookups are passed to the
        // constructor as found, with no null check.
        return new WebNewsRowBinding((LinearLayout) rootView, rootView.findViewById(R.id.webView),
                rootView.findViewById(R.id.placeholder), rootView.findViewById(R.id.firstLine));
    }
}
