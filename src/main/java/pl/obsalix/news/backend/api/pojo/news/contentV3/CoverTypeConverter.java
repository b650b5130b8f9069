/*
 * Builds the Simple XML converter for CoverType by passing every constant in declaration order,
 * plus UNKNOWN.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class CoverTypeConverter extends EnumConverter<CoverType> {

    public CoverTypeConverter() {
        super(CoverType.getEntries().toArray(new CoverType[0]), CoverType.UNKNOWN);
    }
}
