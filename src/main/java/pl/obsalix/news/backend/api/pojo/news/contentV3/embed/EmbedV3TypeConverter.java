/*
 * Builds the Simple XML converter for AEmbedV3Type from every constant in declaration order,
 * together with UNKNOWN.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class EmbedV3TypeConverter extends EnumConverter<AEmbedV3Type> {

    public EmbedV3TypeConverter() {
        super(AEmbedV3Type.getEntries().toArray(new AEmbedV3Type[0]), AEmbedV3Type.UNKNOWN);
    }
}
