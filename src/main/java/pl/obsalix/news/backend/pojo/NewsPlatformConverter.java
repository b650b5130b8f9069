/*
 * Simple XML converter over every NewsPlatform constant; WEBVIEW takes the second argument, the
 * enum having no UNKNOWN.
 */
package pl.obsalix.news.backend.pojo;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class NewsPlatformConverter extends EnumConverter<NewsPlatform> {
    public NewsPlatformConverter() {
        super((NewsPlatform[]) NewsPlatform.getEntries().toArray(new NewsPlatform[0]), NewsPlatform.WEBVIEW);
    }
}
