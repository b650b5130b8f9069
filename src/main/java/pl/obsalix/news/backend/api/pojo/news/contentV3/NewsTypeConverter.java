/*
 * Builds the Simple XML converter for ANewsTypeV3 by passing every constant in declaration order,
 * plus UNKNOWN.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class NewsTypeConverter extends EnumConverter<ANewsTypeV3> {

    public NewsTypeConverter() {
        super(ANewsTypeV3.getEntries().toArray(new ANewsTypeV3[0]), ANewsTypeV3.UNKNOWN);
    }
}
