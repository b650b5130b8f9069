/*
 * Event whose category string is both the wrapped payload and a readable field.
 */
package pl.obsalix.news.list;

import app.navigation2.EventWrapper;

public final class CategoryLambda extends EventWrapper {
    public final String category;

    public CategoryLambda(String str) {
        super(str, 0);
        this.category = str;
    }
}
