/*
 * Backs the @Convert on WebFrameType by giving EnumConverter both WebFrameType constants, plus
 * UNKNOWN as a separate argument.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed.web;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class WebTypeConverter extends EnumConverter<WebFrameType> {

    public WebTypeConverter() {
        super(WebFrameType.values(), WebFrameType.UNKNOWN);
    }
}
