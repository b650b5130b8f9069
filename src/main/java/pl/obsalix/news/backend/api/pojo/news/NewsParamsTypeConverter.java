/*
 * Passes NewsParamType.values(), a fresh array of every constant, and UNKNOWN to EnumConverter.
 */
package pl.obsalix.news.backend.api.pojo.news;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class NewsParamsTypeConverter extends EnumConverter<NewsParamType> {

    public NewsParamsTypeConverter() {
        super(NewsParamType.values(), NewsParamType.UNKNOWN);
    }
}
