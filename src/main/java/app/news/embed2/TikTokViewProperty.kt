/*
 * Exposes a reference to this embed view's currentVideoView property.
 */
package app.news.embed2

import pl.obsalix.news.view.component.social.TikTokSocialEmbedView

object TikTokViewProperty {
    val VIEW = TikTokSocialEmbedView::currentVideoView
}
