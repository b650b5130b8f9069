/*
 * Click handler for one author shown in an AuthorsView; whatever the variant, a click hands the
 * stored author data to the view's clickHandler.
 */
package authors;

import android.view.View;

import pl.obsalix.news.backend.api.pojo.news.AAuthorData;
import pl.obsalix.news.view.component.authors.AuthorsView;

public final class AuthorClickListener implements View.OnClickListener {
    public final int variant;
    public final AuthorsView view;
    public final AAuthorData data;

    public AuthorClickListener(AuthorsView authorsView, AAuthorData authorData, int variant) {
        this.variant = variant;
        this.view = authorsView;
        this.data = authorData;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.variant) {
            case 0: {
                AAuthorData authorData = this.data;
                // clickHandler is read at click time, not at construction, so a handler set on the
                // view after this listener was made is the one called.
                this.view.clickHandler.invoke(authorData);
                return;
            }
            default: {
                AAuthorData authorData = this.data;
                this.view.clickHandler.invoke(authorData);
                return;
            }
        }
    }
}
