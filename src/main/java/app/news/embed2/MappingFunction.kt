package app.news.embed2

import attachments.AttachmentEmbed

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import app.embed2.AudioEmbed
import embeds.AuthorEmbed
import embeds.BoxEmbed
import embeds.HeadingEmbed
import embeds.HtmlEmbed
import embeds.LeadEmbed
import embeds.LinkEmbed
import embeds.MapEmbed
import embeds.ParagraphEmbed
import embeds.QuoteEmbed

import entries.EntryList

import items.AlbumPhotoItem
import items.AttachmentItem
import items.AudioItem
import items.AuthorItem
import items.BoxItem
import items.BulletListItem
import items.HeadingItem
import items.HtmlItem
import items.LeadItem
import items.LinkItem
import items.LinkedPhotoItem
import items.LiveAudioItem
import items.MapItem
import items.NumberedListItem
import items.ParagraphItem
import items.PhotoItem
import items.PlayerVideoItem
import items.QuizItem
import items.QuoteItem
import items.TableItem
import items.YouTubeItem

import java.io.EOFException

import javax.xml.stream.XMLStreamException

import lists.BulletListEmbed
import lists.NumberedListEmbed

import app.log.Logger

import pl.obsalix.news.backend.api.pojo.news.AttachmentType
import pl.obsalix.news.backend.api.pojo.news.AudioType
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz.APollDataResponse
import pl.obsalix.news.backend.api.pojo.news.response.ACategoryNewsEntriesListResponse
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.social.SocialType

import app.embed2.QuizEmbed

import app.social.SocialEmbed

import socialitems.FacebookItem
import socialitems.InstagramItem
import socialitems.PinterestItem
import socialitems.SpotifyItem
import socialitems.TelegramItem
import socialitems.TikTokItem
import socialitems.TwitterItem

import tables.TableEmbed

/**
 * One function type for many mappings; kind selects the mapping, and unknown kinds return Unit.
 */
class MappingFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0, 3, 4 and 5 all log the throwable with the same code and return Unit.
            val error = obj as Throwable
            com.google.android.play.core.appupdate.b_2.h(14, null, error)
            Unit
        }

        1 -> {
            val error = obj as Throwable
            // Matches an XMLStreamException itself or one wrapped directly in a RuntimeException;
            // deeper nesting does not match.
            error is XMLStreamException || error is RuntimeException && error.cause is XMLStreamException
        }

        2 -> {
            val error = obj as Throwable
            // A truncated body surfacing as EOFException counts as a parse failure too.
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

        // A null first slot marks the result as error-free.
        6 -> Pair(null, obj as APollDataResponse)
        7 -> {
            val pair = obj as Pair<*, *>
            var error: Throwable? = null
            val first = pair.first as Throwable?
            if (first != null) {
                Logger.tree.logThrowable(first)
                error = first
            }
            // True only when there was no error; a present error is logged first.
            error == null
        }

        // Throws NullPointerException if the second slot is null.
        8 -> (obj as Pair<*, *>).second!!
        9 -> (obj as ACategoryNewsEntriesListResponse).entries
        10 -> EntryList(obj as List<*>)
        11 -> ParagraphItem(obj as ParagraphEmbed)
        12 -> BulletListItem(obj as BulletListEmbed)
        13 -> {
            val embed = obj as PhotoEmbed
            val link = embed.link
            // An empty link is treated like a missing one and yields a plain photo item.
            if (link != null && link.length != 0) LinkedPhotoItem(embed) else PhotoItem(embed)
        }

        14 -> QuoteItem(obj as QuoteEmbed)
        15 -> HeadingItem(obj as HeadingEmbed)
        16 -> LeadItem(obj as LeadEmbed)
        17 -> NumberedListItem(obj as NumberedListEmbed)
        18 -> {
            val attachment = obj as AttachmentEmbed
            when (attachment.type) {
                // Both of these types play in the player; any other type, null included, becomes a
                // plain attachment.
                AttachmentType.OBSALIX_ATTACHMENT, AttachmentType.HLS -> PlayerVideoItem(attachment)
                AttachmentType.YOUTUBE -> YouTubeItem(attachment)
                else -> AttachmentItem(attachment)
            }
        }

        19 -> AlbumPhotoItem(obj as AlbumPhotoEmbed)
        20 -> TableItem(obj as TableEmbed)
        21 -> AuthorItem(obj as AuthorEmbed)
        22 -> BoxItem(obj as BoxEmbed)
        23 -> LinkItem(obj as LinkEmbed)
        24 -> {
            val social = obj as SocialEmbed
            val type = social.type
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
            when (audio.type) {
                // Only a live stream gets the live item; every other type is treated as regular
                // audio.
                AudioType.LIVE_STREAM -> LiveAudioItem(audio)
                else -> AudioItem(audio)
            }
        }

        28 -> MapItem(obj as MapEmbed)
        // Ignores the error.
        else -> Unit
    }
}
