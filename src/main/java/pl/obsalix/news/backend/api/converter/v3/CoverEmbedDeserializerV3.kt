/*
 * Turns one JSON object into an ACoverEmbedV3, resolving its "type" and taking the class from the
 * map EmbedsDeserializerV3 also uses. Unknown types fall back to UNKNOWN instead of being dropped,
 * so a cover object is returned even when no embed is built.
 */
package pl.obsalix.news.backend.api.converter.v3

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import app.log.Logger

import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.ACoverEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3Type

class CoverEmbedDeserializerV3: JsonDeserializer<Any> {
    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        val typeString = element.asJsonObject.getAsJsonPrimitive("type")?.asString ?: ""
		var embedType = AEmbedV3Type.findEmbedType(typeString)
		if (embedType == null) {
			Logger.log("Unknown embed type: $typeString")
			embedType = AEmbedV3Type.UNKNOWN
		}
        val embed = EmbedsDeserializerV3.embedClasses[embedType]?.let {
            context.deserialize<Any>(element, it) as AEmbedV3
		}
		if (embed == null) {
			Logger.log("Embed class is not registered in deserializer: $typeString")
		} else {
			// A non-null reason is only logged: the embed still goes into the cover, and a null
			// embed is wrapped as well.
			val removeReason = embed.processAndValidate()
			if (removeReason != null) {
				Logger.log("Removing embed <$embedType>, reason = $removeReason")
			}
		}
		return ACoverEmbedV3(embedType, embed)
    }
}
