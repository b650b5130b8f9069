/*
 * Converts a JSON array of embed objects into a list of typed AEmbedV3 instances. For each element
 * the "type" string is resolved to an AEmbedV3Type, the matching concrete class is taken from
 * embedClasses, and Gson deserializes the element into that class. processAndValidate then decides
 * whether the element stays. Elements that fail any step are logged and left out, so the result
 * keeps the input order but may be shorter. CoverEmbedDeserializerV3 reads the same embedClasses
 * map for single cover embeds.
 */
package pl.obsalix.news.backend.api.converter.v3

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import app.log.Logger

import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.ACitationEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3Type
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AHeaderEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AHightlightEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.article.AArticleEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.article.AArticleListEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.list.ALiEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.list.AOlEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.list.AUlEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.livestream.ALiveStreamEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.photo.AAlbumPhotoEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.photo.APhotoEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz.APollEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz.AQuizEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social.AFacebookEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social.AInstagramEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social.APinterestEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social.ASpotifyEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social.ATelegramEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social.ATiktokEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social.ATwitterEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.ABreakEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.ALinkEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.AParagraphEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.AStyledTextEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.ATextEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.textbox.ATextBoxEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.textbox.ATextBoxPhotoEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video.ADwVideoExtEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video.AFacebookVideoEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video.AVideoEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video.AVideoExtEmbedV3

class EmbedsDeserializerV3: JsonDeserializer<Any> {
    /**
     * Anything other than an array throws instead of yielding an empty list, and each element must
     * be a JSON object because asJsonObject is called without a check.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<AEmbedV3> {
        if (json !is JsonArray) {
            throw IllegalStateException("Not a JSON Array: $json")
        }
        // mapNotNull drops each element whose inner let yields null, so an input of [valid,
        // unknown type, valid] becomes a two-item list holding the two valid embeds in their
        // original order.
        return json.mapNotNull {
            // An element with no "type" member gives a null primitive, so the let block is skipped
            // and the element is dropped without any log line.
            it.asJsonObject.getAsJsonPrimitive("type")?.asString?.let { typeString ->
				var embedType = AEmbedV3Type.findEmbedType(typeString)
				if (embedType == null) {
					Logger.log("Unknown embed type: $typeString")
					// Unknown types are dropped here, whereas the cover deserializer substitutes
					// UNKNOWN.
					return@let null
				}
                val embed = embedClasses[embedType]?.let { clazz ->
                    context.deserialize<Any>(it, clazz) as AEmbedV3
                }
				if (embed == null) {
					Logger.log("Embed class is not registered in deserializer: $typeString")
					return@let null
				} else {
					// A non-null reason removes the embed from the list. This runs after Gson has
					// filled the fields, so validation sees the deserialized values.
					val removeReason = embed.processAndValidate()
					if (removeReason != null) {
						Logger.log("Removing embed <$embedType>, reason = $removeReason")
						return@let null
					}
				}
				return@let embed
            }
        }
    }

    companion object {
        /**
         * Built once, when the companion is initialized, by walking every AEmbedV3Type entry, so
         * each entry gets a key. Entries not named in the when fall to the else branch and are
         * deserialized as AStyledTextEmbedV3, the same class BOLD uses. A new enum entry therefore
         * needs its own branch unless it should be read as styled text.
         */
        val embedClasses: Map<AEmbedV3Type, Class<*>> = buildMap<AEmbedV3Type, Class<*>> {
            for (type in AEmbedV3Type.entries) {
                this[type] = when (type) {
                    AEmbedV3Type.BOLD -> AStyledTextEmbedV3::class.java
                    AEmbedV3Type.PARAGRAPH -> AParagraphEmbedV3::class.java
                    AEmbedV3Type.LINK -> ALinkEmbedV3::class.java
					AEmbedV3Type.HIGHLIGHT -> AHightlightEmbedV3::class.java
                    AEmbedV3Type.HEADER -> AHeaderEmbedV3::class.java
                    AEmbedV3Type.BREAK -> ABreakEmbedV3::class.java
                    AEmbedV3Type.TEXT -> ATextEmbedV3::class.java
                    AEmbedV3Type.CITATION -> ACitationEmbedV3::class.java
                    AEmbedV3Type.UL -> AUlEmbedV3::class.java
                    AEmbedV3Type.OL -> AOlEmbedV3::class.java
                    AEmbedV3Type.LI -> ALiEmbedV3::class.java
                    AEmbedV3Type.ARTICLELIST -> AArticleListEmbedV3::class.java
                    AEmbedV3Type.ARTICLE -> AArticleEmbedV3::class.java
                    AEmbedV3Type.VIDEOEMBED -> AVideoExtEmbedV3::class.java
                    AEmbedV3Type.DWVIDEO -> ADwVideoExtEmbedV3::class.java
                    AEmbedV3Type.VIDEO -> AVideoEmbedV3::class.java
                    // VIDEO and VIDEOAUTOEMBED share one class, as do QUIZLIGHT and PSYCHOLIGHT below.
                    AEmbedV3Type.VIDEOAUTOEMBED -> AVideoEmbedV3::class.java
                    AEmbedV3Type.LIVESTREAM -> ALiveStreamEmbedV3::class.java
                    AEmbedV3Type.PHOTO -> APhotoEmbedV3::class.java
                    AEmbedV3Type.ALBUMPHOTO -> AAlbumPhotoEmbedV3::class.java
                    AEmbedV3Type.INSTAGRAM -> AInstagramEmbedV3::class.java
                    AEmbedV3Type.TWITTER -> ATwitterEmbedV3::class.java
                    AEmbedV3Type.FACEBOOK_POST -> AFacebookEmbedV3::class.java
                    AEmbedV3Type.FACEBOOK_VIDEO -> AFacebookVideoEmbedV3::class.java
                    AEmbedV3Type.PINTEREST -> APinterestEmbedV3::class.java
                    AEmbedV3Type.SPOTIFY -> ASpotifyEmbedV3::class.java
                    AEmbedV3Type.TELEGRAM -> ATelegramEmbedV3::class.java
                    AEmbedV3Type.TIKTOK -> ATiktokEmbedV3::class.java
                    AEmbedV3Type.POLL -> APollEmbedV3::class.java
                    AEmbedV3Type.QUIZLIGHT -> AQuizEmbedV3::class.java
                    AEmbedV3Type.PSYCHOLIGHT -> AQuizEmbedV3::class.java
                    AEmbedV3Type.TEXTBOX -> ATextBoxEmbedV3::class.java
                    AEmbedV3Type.TEXTBOXPHOTO -> ATextBoxPhotoEmbedV3::class.java
                    // The cover deserializer substitutes UNKNOWN for unresolved types, so such
                    // elements are deserialized as the base AEmbedV3 class.
                    AEmbedV3Type.UNKNOWN -> AEmbedV3::class.java
                    // the other styled text types
                    else -> AStyledTextEmbedV3::class.java
                }
            }
        }
    }
}
