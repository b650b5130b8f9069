/*
 * Turns one input into one output, chosen by kind. Kinds 0 to 5 handle throwables: some hand them
 * on, others classify parse errors. Kinds 6 to 10 wrap or unwrap poll and news-list responses.
 * Kinds 11 to 28 convert article embed models into their list item types, a few of them branching
 * on a type or link field. Any unlisted kind returns Unit. CallbackAdapter casts this function's
 * result wherever it needs a specific type.
 */
package app.news.embed2

import app.attachment.ArticleAttachment as AttachmentEmbed

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import app.embed2.AudioEmbed
import app.embed2.ArticleEmbed as AuthorEmbed
import app.embed2.TextBoxEmbed as BoxEmbed
import app.embed2.HeaderEmbed as HeadingEmbed
import app.news.embed.NewsWebEmbed as HtmlEmbed
import kotlin.String
import app.embed2.ArticleEmbed as LinkEmbed
import app.news.embed.NewsWebEmbed as MapEmbed
import app.embed2.TextEmbed as ParagraphEmbed
import app.embed2.CitationEmbed as QuoteEmbed

import feed.RecommendedNewsItem as EntryList

import app.embed4.PhotoAlbumEmbedItem as AlbumPhotoItem
import app.embed4.WebVideoEmbedItem as AttachmentItem
import app.embed4.AttachmentFileAudioEmbedItem as AudioItem
import app.embed4.ArticleEmbedItem as AuthorItem
import app.embed4.TextBoxEmbedItem as BoxItem
import app.embed4.UlOlEmbedItem as BulletListItem
import app.embed4.NewsEmbedHeaderItem as HeadingItem
import app.embed4.WebFrameEmbedItem as HtmlItem
import feed.NewsLeadItem as LeadItem
import app.embed4.ArticleEmbedItem as LinkItem
import app.embed4.ClickablePhotoEmbedItem as LinkedPhotoItem
import app.embed4.LiveStreamAudioEmbedItem as LiveAudioItem
import app.embed4.WebFrameEmbedItem as MapItem
import app.embed4.NewsUlOlItem as NumberedListItem
import app.embed4.TextEmbedItem as ParagraphItem
import app.embed4.PhotoEmbedItem as PhotoItem
import app.embed4.ObsalixVideoEmbedItem as PlayerVideoItem
import app.embed4.QuizEmbedItem as QuizItem
import app.embed4.CitationEmbedItem as QuoteItem
import app.embed4.WebFrameEmbedItem as TableItem
import app.embed4.YoutubeVideoEmbedItem as YouTubeItem

import java.io.EOFException

import javax.xml.stream.XMLStreamException

import embed2.UlEmbed as BulletListEmbed
import embed2.OlEmbed as NumberedListEmbed

import app.log.Logger

import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.backend.api.pojo.news.AttachmentType
import pl.obsalix.news.backend.api.pojo.news.AudioType
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz.APollDataResponse
import pl.obsalix.news.backend.api.pojo.news.response.ACategoryNewsEntriesListResponse
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.social.SocialType

import app.embed2.QuizEmbed

import app.social.SocialEmbed

import app.social.embed.FacebookSocialEmbedItem as FacebookItem
import app.social.embed.InstagramSocialEmbedItem as InstagramItem
import app.social.embed.PinterestSocialEmbedItem as PinterestItem
import app.social.embed.SpotifySocialEmbedItem as SpotifyItem
import app.social.embed.TelegramSocialEmbedItem as TelegramItem
import app.social.embed.TikTokSocialEmbedItem as TikTokItem
import app.social.embed.TwitterSocialEmbedItem as TwitterItem

import app.news.embed.NewsWebEmbed as TableEmbed

class MappingFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts obj to the type its kind expects; an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(obj: Any?): Any? = when (kind) {
        // Kinds 0, 3, 4 and 5 run identical code: they hand the throwable to b_2.h with 14 and
        // null and return Unit.
        0 -> {
            val error = obj as Throwable
            com.google.android.play.core.appupdate.b_2.h(14, null, error)
            Unit
        }

        // True for an XMLStreamException or one wrapped a single level inside a RuntimeException.
        // Deeper nesting, such as RuntimeException(IOException(XMLStreamException)), returns
        // false.
        1 -> {
            val error = obj as Throwable
            error is XMLStreamException || error is RuntimeException && error.cause is XMLStreamException
        }

        // True only for these three exception types themselves or their subclasses; a wrapped
        // cause is not inspected.
        2 -> {
            val error = obj as Throwable
            error is JsonParseException || error is MalformedJsonException || error is EOFException
        }

        3 -> {
            val error = obj as Throwable
            com.google.android.play.core.appupdate.b_2.h(14, null, error)
            Unit
        }

        4 -> {
            val error = obj as Throwable
            com.google.android.play.core.appupdate.b_2.h(14, null, error)
            Unit
        }

        5 -> {
            val error = obj as Throwable
            com.google.android.play.core.appupdate.b_2.h(14, null, error)
            Unit
        }

        // Builds a pair with an empty first slot and the poll data in the second. Kind 7 checks
        // the first slot and kind 8 reads the second.
        6 -> Pair(null, obj as APollDataResponse)
        // Returns true when the pair carries no throwable. A throwable that is present is logged
        // and the result is false.
        7 -> {
            val pair = obj as Pair<*, *>
            var error: Throwable? = null
            val first = pair.first as Throwable?
            if (first != null) {
                Logger.tree.logThrowable(first)
                error = first
            }
            error == null
        }

        // Throws NullPointerException if the pair's second slot is null.
        8 -> (obj as Pair<*, *>).second!!
        9 -> (obj as ACategoryNewsEntriesListResponse).entries
        // The list cast is unchecked, so a wrong element type surfaces only when an element is
        // used.
        10 -> EntryList(obj as List<ANewsEntry>)
        11 -> ParagraphItem(obj as ParagraphEmbed)
        12 -> BulletListItem(obj as BulletListEmbed)
        13 -> {
            // A non-null, non-empty linkUrl selects the clickable photo item; otherwise the plain
            // photo item is built.
            val embed = obj as PhotoEmbed
            val link = embed.linkUrl
            if (link != null && link.length != 0) LinkedPhotoItem(embed) else PhotoItem(embed)
        }

        14 -> QuoteItem(obj as QuoteEmbed)
        15 -> HeadingItem(obj as HeadingEmbed)
        16 -> LeadItem(obj as String)
        17 -> NumberedListItem(obj as NumberedListEmbed)
        18 -> {
            val attachment = obj as AttachmentEmbed
            // Two attachment types use the player video item and YOUTUBE gets its own item. Every
            // other type, including null, falls back to the web video item.
            when (attachment.type) {
                AttachmentType.OBSALIX_ATTACHMENT, AttachmentType.HLS -> PlayerVideoItem(attachment)
                AttachmentType.YOUTUBE -> YouTubeItem(attachment)
                else -> AttachmentItem(attachment)
            }
        }

        19 -> AlbumPhotoItem(obj as AlbumPhotoEmbed)
        // Kinds 20, 26 and 28 build the same web-frame item type from the same web embed type
        // through different aliases. Kinds 21 and 23 likewise share one pair of types.
        20 -> TableItem(obj as TableEmbed)
        21 -> AuthorItem(obj as AuthorEmbed)
        22 -> BoxItem(obj as BoxEmbed)
        23 -> LinkItem(obj as LinkEmbed)
        24 -> {
            val social = obj as SocialEmbed
            val type = social.type
            // Seven social types map to their items. Any other type, null included, throws
            // IllegalArgumentException naming that type.
            when (type) {
                SocialType.FACEBOOK -> FacebookItem(social)
                SocialType.INSTAGRAM -> InstagramItem(social)
                SocialType.TWITTER -> TwitterItem(social)
                SocialType.TELEGRAM -> TelegramItem(social)
                SocialType.TIKTOK -> TikTokItem(social)
                SocialType.SPOTIFY -> SpotifyItem(social)
                SocialType.PINTEREST -> PinterestItem(social)
                else -> throw IllegalArgumentException("Unknown social embed type $type")
            }
        }

        25 -> QuizItem(obj as QuizEmbed)
        26 -> HtmlItem(obj as HtmlEmbed)
        27 -> {
            val audio = obj as AudioEmbed
            // Only LIVE_STREAM becomes a live audio item; every other type, null included, becomes
            // a file audio item.
            when (audio.type) {
                AudioType.LIVE_STREAM -> LiveAudioItem(audio)
                else -> AudioItem(audio)
            }
        }

        28 -> MapItem(obj as MapEmbed)
        // Ignores the error.
        else -> Unit
    }
}
