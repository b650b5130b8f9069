/*
 * Builds the Simple XML converter for NewsContentType by passing all its constants in declaration
 * order, plus UNKNOWN.
 */
package pl.obsalix.news.backend.api.pojo.news;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class NewsContentTypeConverter extends EnumConverter<NewsContentType> {

    public NewsContentTypeConverter() {
        super(NewsContentType.getEntries().toArray(new NewsContentType[0]), NewsContentType.UNKNOWN);
    }
}
