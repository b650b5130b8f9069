/*
 * Passes every AudioType constant, in declaration order, together with UNKNOWN to the
 * EnumConverter constructor.
 */
package pl.obsalix.news.backend.api.pojo.news;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class AudioTypeConverter extends EnumConverter<AudioType> {

    public AudioTypeConverter() {
        super(AudioType.getEntries().toArray(new AudioType[0]), AudioType.UNKNOWN);
    }
}
