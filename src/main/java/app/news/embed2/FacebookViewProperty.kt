/*
 * Holds one shared reference to FacebookSocialEmbedView's currentVideoView property, which
 * EmbedLoadCallback passes when it binds events.
 */
package app.news.embed2

import pl.obsalix.news.view.component.social.FacebookSocialEmbedView

object FacebookViewProperty {
    val viewProperty = FacebookSocialEmbedView::currentVideoView
}
