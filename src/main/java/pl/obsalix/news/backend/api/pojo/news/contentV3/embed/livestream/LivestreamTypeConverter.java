/*
 * Simple XML converter for ALivestreamTypeV3, built from every constant in declaration order, with
 * UNKNOWN passed to EnumConverter as the second argument.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.livestream;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class LivestreamTypeConverter extends EnumConverter<ALivestreamTypeV3> {
    public LivestreamTypeConverter() {
        super((ALivestreamTypeV3[]) ALivestreamTypeV3.getEntries().toArray(new ALivestreamTypeV3[0]), ALivestreamTypeV3.UNKNOWN);
    }
}
