/*
 * Maps each embed data class to a MappingFunction that builds the matching ContentItem. The init
 * block fills the map the first time the object is used. Each entry goes in through
 * registerEmbedFactory, which uses the reified type argument as the key. Because the map is public
 * and mutable, code outside can add or replace entries. A second registration for the same class
 * replaces the first.
 */
package app.events

import app.attachment.ArticleAttachment
import app.embed2.ArticleEmbed
import app.embed2.ArticleListEmbed
import app.embed2.AudioEmbed
import app.embed2.CitationEmbed
import app.embed2.ContestEmbed
import app.embed2.HeaderEmbed
import app.embed2.QuizEmbed
import app.embed2.TextBoxEmbed
import app.embed2.TextBoxPhotoEmbed
import app.embed2.TextEmbed
import app.news.embed.NewsWebEmbed
import app.news.embed2.MappingFunction
import app.social.SocialEmbed
import embed2.OlEmbed
import embed2.UlEmbed
import kotlin.reflect.KClass
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed
import poll.PollData

object ContentItemRegistry {

    /**
     * Keys are exact KClass values; a put for an existing class overwrites its factory.
     */
    val embedFactories = mutableMapOf<KClass<*>, MappingFunction>()

    init {
        registerEmbedFactory<CitationEmbed> { CitationContentItem(it) }
        registerEmbedFactory<HeaderEmbed> { HeaderContentItem(it) }
        registerEmbedFactory<OlEmbed> { OlContentItem(it) }
        registerEmbedFactory<PhotoEmbed> { PhotoContentItem(it) }
        registerEmbedFactory<TextBoxEmbed> { TextBoxContentItem(it) }
        registerEmbedFactory<TextBoxPhotoEmbed> { TextBoxWithPhotoContentItem(it) }
        // The second argument is the inverse of the embed data's isHotTopic flag.
        registerEmbedFactory<TextEmbed> { TextContentItem(it, !it.data.isHotTopic) }
        registerEmbedFactory<UlEmbed> { UlContentItem(it) }
        registerEmbedFactory<ArticleAttachment> { AttachmentContentItem(it) }
        registerEmbedFactory<AlbumPhotoEmbed> { AlbumPhotoContentItem(it) }
        registerEmbedFactory<PollData> { PollContentItem(it) }
        registerEmbedFactory<ArticleEmbed> { ArticleEmbedContentItem(it) }
        registerEmbedFactory<ArticleListEmbed> { ArticleListContentItem(it) }
        registerEmbedFactory<QuizEmbed> { QuizContentItem(it) }
        // Social embeds are built through SocialEmbedItem.init rather than a constructor.
        registerEmbedFactory<SocialEmbed> { SocialEmbedItem.init(it) }
        registerEmbedFactory<NewsWebEmbed> {
            NewsWebContentItem(it)
        }
        registerEmbedFactory<ContestEmbed>{ContestEmbedItem(it)}
        registerEmbedFactory<AudioEmbed>{AudioEmbedContentItem(it)}
    }

    /**
     * reified lets T::class act as the key. noinline is required because the factory is stored
     * through MappingFunction.from instead of being called inline.
     */
    inline fun <reified T : Any> registerEmbedFactory(
            noinline factory: (T) -> ContentItem
    ) {
        embedFactories[T::class] = MappingFunction.from(factory)
    }
}
