/*
 * An Embed wrapping a list of articles that is fixed at construction. equals, hashCode and
 * toString all derive only from that list, so two instances with equal lists compare equal.
 */
package app.embed2;

import java.util.ArrayList;

public final class ArticleListEmbed extends Embed {

    public final ArrayList articles;

    public ArticleListEmbed(ArrayList articles) {
        this.articles = articles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArticleListEmbed)) return false;
        ArticleListEmbed that = (ArticleListEmbed) other;
        // ArrayList equality compares elements in order, so the same articles in a different order
        // are not equal.
        return articles.equals(that.articles);
    }

    @Override
    public final int hashCode() {
        return articles.hashCode();
    }

    @Override
    public final String toString() {
        return "ArticleListEmbed(articles=" + articles + ')';
    }

}
