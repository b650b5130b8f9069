/*
 * Subclass whose getType yields List<AEmbedV3>, the key under which ObsalixConverterFactory
 * registers EmbedsDeserializerV3.
 */
package pl.obsalix.news.backend.api.converter.factory;

import java.util.List;

import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3;

import com.google.gson.reflect.TypeToken;

/**
 * Zachowuje typ wykonawczy {@code List<AEmbedV3>}.
 */
class EmbedListTypeToken extends TypeToken<List<AEmbedV3>>
{
    public EmbedListTypeToken()
    {
    }
}
