/*
 * Backs the @Convert on SocialType by giving EnumConverter every SocialType constant, plus UNKNOWN
 * as a separate argument.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed.social;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class SocialTypeConverter extends EnumConverter<SocialType> {

    public SocialTypeConverter() {
        super(SocialType.values(), SocialType.UNKNOWN);
    }
}
