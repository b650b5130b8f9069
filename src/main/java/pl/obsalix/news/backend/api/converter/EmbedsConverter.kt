/*
 * Turns the children of an XML content element into an AEmbeds list. Each child's element name
 * picks its target class from a fixed table. Recognized children are deserialized through the
 * shared persister on ObsalixConverterFactory, and each embed's own processAndValidate result
 * decides whether it is kept or logged and dropped. Children whose names are not in the table are
 * skipped without a log entry, and writing is not supported.
 */
package pl.obsalix.news.backend.api.converter

import org.simpleframework.xml.convert.Converter
import org.simpleframework.xml.stream.InputNode
import org.simpleframework.xml.stream.OutputNode
import pl.obsalix.news.backend.api.pojo.news.content.AEmbeds
import pl.obsalix.news.backend.api.pojo.news.content.embed.AAlbumPhotoEmbed
import pl.obsalix.news.backend.api.pojo.news.content.embed.AArticleEmbed
import pl.obsalix.news.backend.api.pojo.news.content.embed.AAudioEmbed
import pl.obsalix.news.backend.api.pojo.news.content.embed.APhotoEmbed
import pl.obsalix.news.backend.api.pojo.news.content.embed.AVideoEmbed
import app.embed5.BaseEmbed as AEmbed
import app.embed5.AAlbumVideoEmbedV2 as AlbumVideoEmbed
import app.embed5.AArticleListEmbedV2 as ArticleListEmbed
import app.embed5.ACitationEmbedV2 as CitationEmbed
import app.embed5.AContestEmbedV2 as ContestEmbed
import app.embed5.AHeaderEmbedV2 as HeaderEmbed
import app.embed5.ATextEmbedV2 as ParagraphEmbed
import app.embed5.AQuizEmbedV2 as QuizEmbed
import app.embed5.ATextBoxEmbedV2 as TextboxEmbed
import yh.OrderedListEmbed
import yh.UnorderedListEmbed
import poll.PollEmbed
import app.social2.ASocialEmbedV2 as SocialEmbed
import bi.ElectionChartEmbed
import pl.obsalix.news.backend.api.converter.factory.ObsalixConverterFactory
import app.log.Logger as Log
import java.lang.UnsupportedOperationException

class EmbedsConverter : Converter<AEmbeds> {

    companion object {
        // Maps the XML element name of an embed to the class it is deserialized into
        val embedClasses = mapOf(
            "p" to ParagraphEmbed::class.java,
            "photo" to APhotoEmbed::class.java,
            "video" to AVideoEmbed::class.java,
            "ol" to OrderedListEmbed::class.java,
            "ul" to UnorderedListEmbed::class.java,
            "citation" to CitationEmbed::class.java,
            "header" to HeaderEmbed::class.java,
            "textbox" to TextboxEmbed::class.java,
            "albumphoto" to AAlbumPhotoEmbed::class.java,
            "poll" to PollEmbed::class.java,
            "articlelist" to ArticleListEmbed::class.java,
            "article" to AArticleEmbed::class.java,
            "albumvideo" to AlbumVideoEmbed::class.java,
            "quiz" to QuizEmbed::class.java,
            "social" to SocialEmbed::class.java,
            "electionchart" to ElectionChartEmbed::class.java,
            "contest" to ContestEmbed::class.java,
            "audio" to AAudioEmbed::class.java
        )
    }

    /**
     * Walks the child elements in document order, so the kept embeds keep their source order. An
     * element with no children yields an AEmbeds with an empty list.
     */
    override fun read(node: InputNode): AEmbeds {
        val all = mutableListOf<AEmbed>()
        var child = node.next
        while (child != null) {
            val embedClass = embedClasses[child.name]
            if (embedClass != null) {
                // The cast throws ClassCastException if a mapped class does not extend BaseEmbed,
                // which the table's entries are expected to do.
                val embed = ObsalixConverterFactory.xmlPersister.read(embedClass, child) as AEmbed
                // A non-null result counts as the rejection reason. For example, an invalid
                // <photo> is logged with that reason and left out of the result.
                val error = embed.processAndValidate()
                if (error != null) {
                    Log.log("Removing embed <${child.name}>, reason = $error")
                } else {
                    all.add(embed)
                }
            }
            // Advancing happens on every pass, including skipped and rejected children; without it
            // the loop would keep seeing the same child and never end.
            child = node.next
        }
        // toList copies the working list, so the returned AEmbeds does not share the mutable list
        // used while reading.
        return AEmbeds(all.toList())
    }

    override fun write(node: OutputNode?, value: AEmbeds?) {
        // Every call throws, so this converter can only be used for deserialization.
        throw UnsupportedOperationException()
    }
}
