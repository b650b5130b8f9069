/*
 * Simple XML converter for AVideoExternalSourceTypeV3, built from every constant in declaration
 * order, with UNKNOWN passed to EnumConverter as the second argument.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class VideoTypeConverter extends EnumConverter<AVideoExternalSourceTypeV3> {
    public VideoTypeConverter() {
        super((AVideoExternalSourceTypeV3[]) AVideoExternalSourceTypeV3.getEntries().toArray(new AVideoExternalSourceTypeV3[0]), AVideoExternalSourceTypeV3.UNKNOWN);
    }
}
