/*
 * Embed variant describing a linked article by content type, optional title and attachment, and
 * desktop link.
 */
package app.embed2

import pl.obsalix.news.backend.api.pojo.news.NewsContentType

data class ArticleEmbed(
        val contentType: NewsContentType,
        val title: String?,
        val attachmentId: String?,
        val linkDesktop: String
) : Embed()
