/*
 * Wraps one article attachment as the data passed to web video views.
 */
package app.embed4

import app.attachment.ArticleAttachment

data class WebVideoData(
        val embed: ArticleAttachment
)
