/*
 * Passes WebFrameType.values(), a fresh array, together with UNKNOWN to EnumConverter.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed.web;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class WebTypeConverter extends EnumConverter<WebFrameType> {

    public WebTypeConverter() {
        super(WebFrameType.values(), WebFrameType.UNKNOWN);
    }
}
