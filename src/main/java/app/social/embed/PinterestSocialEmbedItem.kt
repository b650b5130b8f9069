/*
 * Pinterest embed list item that passes the whole SocialEmbed to its view for rendering; it holds
 * no subscriptions and so, unlike the other embed items, has no destroy step.
 */
package app.social.embed

import app.events.ContentItem
import app.social.SocialEmbed
import pl.obsalix.news.R
import pl.obsalix.news.view.component.social.PinterestSocialEmbedView

class PinterestSocialEmbedItem(private val data: SocialEmbed) : ContentItem() {

    override fun getGroupKey(): Int = viewType25

    override fun useViewExclusively(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.item_pinterest_social_embed_view

    override fun bindView(view: android.view.View) {
        view as PinterestSocialEmbedView
        view.setData(data)
    }

    companion object {
        private val viewType25 = ContentItem.idCounter.incrementAndGet()
    }
}
