/*
 * Turns a native article into the content rows its screen shows. buildHeader makes the header from
 * the article's title fields, and buildEmbeds builds the rest in a fixed order: the lead, one row
 * for each embed that embedItem maps, the source, the bottom ad, the recommended news and the
 * next-news row. The article is read from the engine config on each access, and that read expects
 * the config to hold a NativeNews.
 */
package newsengine

import app.attachment.ArticleAttachment
import app.embed2.ArticleEmbed
import app.embed2.ArticleListEmbed
import app.embed2.AudioEmbed
import app.embed2.CitationEmbed
import app.embed2.ContestEmbed
import app.embed2.Embed
import app.embed2.HeaderEmbed
import app.embed2.QuizEmbed
import app.embed2.TextBoxEmbed
import app.embed2.TextBoxPhotoEmbed
import app.embed2.TextEmbed
import app.embed4.ArticleEmbedItem
import app.embed4.ArticleListEmbedItem
import app.embed4.AttachmentFileAudioEmbedItem
import app.embed4.CitationEmbedItem
import app.embed4.ClickablePhotoEmbedItem
import app.embed4.ContestEmbedItem
import app.embed4.LiveStreamAudioEmbedItem
import app.embed4.NewsEmbedHeaderItem
import app.embed4.NewsUlOlItem
import app.embed4.ObsalixVideoEmbedItem
import app.embed4.PhotoAlbumEmbedItem
import app.embed4.PhotoEmbedItem
import app.embed4.PollEmbedItem
import app.embed4.QuizEmbedItem
import app.embed4.TextBoxEmbedItem
import app.embed4.TextBoxPhotoEmbedItem
import app.embed4.TextEmbedItem
import app.embed4.UlOlEmbedItem
import app.embed4.WebFrameEmbedItem
import app.embed4.WebVideoEmbedItem
import app.embed4.YoutubeVideoEmbedItem
import app.events.ContentItem
import app.news.embed.NewsWebEmbed
import app.news.handlers.TitleData
import app.news.model.NativeNews
import app.newscontent.ArticleViewBase
import app.newscontent.EngineData
import app.social.SocialEmbed
import app.social.embed.FacebookSocialEmbedItem
import app.social.embed.InstagramSocialEmbedItem
import app.social.embed.PinterestSocialEmbedItem
import app.social.embed.SpotifySocialEmbedItem
import app.social.embed.TelegramSocialEmbedItem
import app.social.embed.TikTokSocialEmbedItem
import app.social.embed.TwitterSocialEmbedItem
import com.google.common.util.concurrent.j0
import embed2.OlEmbed
import embed2.UlEmbed
import feed.NewsHeaderItem
import feed.NewsLeadItem
import feed.NewsSourceItem
import feed.NextNewsItem
import feed.RecommendedNewsItem
import feed.RectangleAdItem
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.backend.api.pojo.news.AttachmentType
import pl.obsalix.news.backend.api.pojo.news.AudioType
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.social.SocialType
import poll.PollData

/**
 * The engine of a native article: the header from the article's title data, then the lead, one
 * row per embed (an embed no row shows is left out), the source, the bottom ad slot, the
 * recommended news and, inside a pager, the way to the next news.
 */
class ArticleView(engineData: EngineData) : ArticleViewBase(engineData) {

    /**
     * Cast on every read, so a config whose news is not a NativeNews fails here with a
     * ClassCastException, not at construction.
     */
    private val news: NativeNews
        get() = engineData.config.news as NativeNews

    override fun buildHeader(): ContentItem = with(news) {
        // Only the category's name is passed, and it is null when the article has no category.
        NewsHeaderItem(TitleData(title, rawCategory?.name, dateLabel, dateUpdateLabel, authors, label))
    }

    override fun buildEmbeds(embeds: List<Embed>): MutableList<ContentItem> {
        val items = ArrayList<ContentItem>()
        // A lead that is null, empty or only whitespace adds no row.
        news.lead?.takeIf { it.isNotBlank() }?.let { items.add(NewsLeadItem(it)) }
        // mapNotNullTo keeps the embeds' order and drops each embed that embedItem maps to null,
        // so the result can have fewer rows than there are embeds.
        embeds.mapNotNullTo(items) { embedItem(it) }
        news.source?.let { items.add(NewsSourceItem(it)) }
        // The bottom ad slot is added on every call, whatever the article holds.
        items.add(RectangleAdItem(j0.ARTICLE_BOTTOM))
        // Only ANewsEntry items count; an article whose recommended list has none of them gets no
        // recommendations row.
        val recommended = news.recommended.filterIsInstance<ANewsEntry>()
        if (recommended.isNotEmpty()) {
            items.add(RecommendedNewsItem(recommended))
        }
        // Without a list in the config there is no next news to go to, so this row is left out.
        if (engineData.config.list != null) {
            items.add(NextNewsItem())
        }
        return items
    }

    /**
     * The is checks run top to bottom, so an embed that is an instance of two listed types gets
     * the first one's row; an embed of no listed type gives null.
     */
    private fun embedItem(embed: Embed): ContentItem? = when (embed) {
        is TextEmbed -> TextEmbedItem(embed)
        is HeaderEmbed -> NewsEmbedHeaderItem(embed)
        is PhotoEmbed -> if (embed.linkUrl != null) ClickablePhotoEmbedItem(embed) else PhotoEmbedItem(embed)
        is AlbumPhotoEmbed -> PhotoAlbumEmbedItem(embed)
        is TextBoxEmbed -> TextBoxEmbedItem(embed)
        is TextBoxPhotoEmbed -> TextBoxPhotoEmbedItem(embed)
        is CitationEmbed -> CitationEmbedItem(embed)
        is OlEmbed -> NewsUlOlItem(embed)
        is UlEmbed -> UlOlEmbedItem(embed)
        is ArticleEmbed -> ArticleEmbedItem(embed)
        is ArticleListEmbed -> ArticleListEmbedItem(embed)
        is QuizEmbed -> QuizEmbedItem(embed)
        is ContestEmbed -> ContestEmbedItem(embed)
        is PollData -> PollEmbedItem(embed)
        is NewsWebEmbed -> WebFrameEmbedItem(embed)
        is AudioEmbed -> if (embed.type == AudioType.LIVE_STREAM) LiveStreamAudioEmbedItem(embed) else AttachmentFileAudioEmbedItem(embed)
        is ArticleAttachment -> when (embed.type) {
            // OBSALIX_ATTACHMENT and HLS attachments both use the native video row; every type
            // other than YOUTUBE falls to the web video row.
            AttachmentType.OBSALIX_ATTACHMENT, AttachmentType.HLS -> ObsalixVideoEmbedItem(embed)
            AttachmentType.YOUTUBE -> YoutubeVideoEmbedItem(embed)
            else -> WebVideoEmbedItem(embed)
        }
        is SocialEmbed -> when (embed.type) {
            // Social types not listed below give null, and the embed is left out.
            SocialType.FACEBOOK -> FacebookSocialEmbedItem(embed)
            SocialType.INSTAGRAM -> InstagramSocialEmbedItem(embed)
            SocialType.TWITTER -> TwitterSocialEmbedItem(embed)
            SocialType.TELEGRAM -> TelegramSocialEmbedItem(embed)
            SocialType.TIKTOK -> TikTokSocialEmbedItem(embed)
            SocialType.SPOTIFY -> SpotifySocialEmbedItem(embed)
            SocialType.PINTEREST -> PinterestSocialEmbedItem(embed)
            else -> null
        }
        else -> null
    }
}
