/*
 * Builds the Simple XML converter for SocialTypeV2 by passing every constant in declaration order,
 * plus UNKNOWN.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed.social;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class SocialTypeConverter extends EnumConverter<SocialTypeV2> {

    public SocialTypeConverter() {
        super(SocialTypeV2.getEntries().toArray(new SocialTypeV2[0]), SocialTypeV2.UNKNOWN);
    }
}
