/*
 * Holds a property reference to this embed view's currentVideoView.
 */
package app.news.embed2

import pl.obsalix.news.view.component.social.TwitterSocialEmbedView

object TwitterViewProperty {
    val VIEW = TwitterSocialEmbedView::currentVideoView
}
