package pl.obsalix.news.backend.api.converter.factory;

import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.ACoverEmbedV3;

import com.google.gson.reflect.TypeToken;

/**
 * Zachowuje typ wykonawczy ACoverEmbedV3
 */
class CoverEmbedTypeToken extends TypeToken<ACoverEmbedV3>
{
    /**
     * Its type is the key that registers CoverEmbedDeserializerV3 in ObsalixConverterFactory.
     */
    public CoverEmbedTypeToken()
    {
    }
}
