/*
 * Holds the views of an article's title block: the title, the category, the publish and update
 * dates, two originator rows, a separator and the sponsored mark. The constructor stores each view
 * as given. getRoot returns the ConstraintLayout root typed as a plain View.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.NewsSponsoredMarkView;
import pl.obsalix.news.view.component.ObsalixTextView;

/** Binding of news_content_title_view: an article's title with its category, dates and originators. */
public final class NewsContentTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView category;
    public final TextView date;
    public final ObsalixTextView newsHeaderTitle;
    /**
     * The originators come as two LinearLayout rows, one for avatars and one for names, rather
     * than one view per originator.
     */
    public final LinearLayout originatorsAvatars;
    public final LinearLayout originatorsName;
    public final View separator;
    public final NewsSponsoredMarkView sponsoredMarkView;
    public final TextView update;

    public NewsContentTitleBinding(ConstraintLayout rootView, TextView category, TextView date,
            ObsalixTextView newsHeaderTitle, LinearLayout originatorsAvatars, LinearLayout originatorsName,
            View separator, NewsSponsoredMarkView sponsoredMarkView, TextView update) {
        this.rootView = rootView;
        this.category = category;
        this.date = date;
        this.newsHeaderTitle = newsHeaderTitle;
        this.originatorsAvatars = originatorsAvatars;
        this.originatorsName = originatorsName;
        this.separator = separator;
        this.sponsoredMarkView = sponsoredMarkView;
        this.update = update;
    }

    /**
     * Declared to return View, so callers that need the ConstraintLayout read rootView instead.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
