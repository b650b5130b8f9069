package pl.obsalix.news.backend.api.pojo.news;

import androidx.annotation.Keep;

import ce.c_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 * Audio kinds. "interiaattachment" is also used by AttachmentType, but the two enums stay separate
 * types.
 */
@Root
@Convert(AudioTypeConverter.class)
@Keep
public enum AudioType {
    @c_2("interiaattachment")
    OBSALIX_ATTACHMENT,
    @c_2("livestream")
    LIVE_STREAM,

    @c_2("unknown")
    UNKNOWN;

    /**
     * Cached read-only list of all three constants, in declaration order.
     */
    private static final EnumEntries<AudioType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AudioType> getEntries() {
        return $ENTRIES;
    }
}
