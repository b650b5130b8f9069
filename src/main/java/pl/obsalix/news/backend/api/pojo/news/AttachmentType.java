package pl.obsalix.news.backend.api.pojo.news;

import androidx.annotation.Keep;

import ce.c_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 * Attachment kinds. XLINK and DAILYMOTION have no AVideoEngineName counterpart.
 */
@Root
@Convert(AttachmentTypeConverter.class)
@Keep
public enum AttachmentType {
    @c_2("interiaattachment")
    OBSALIX_ATTACHMENT,
    @c_2("youtube")
    YOUTUBE,
    @c_2("xlink")
    XLINK,
    @c_2("dailymotion")
    DAILYMOTION,
    @c_2("hls")
    HLS,

    @c_2("unknown")
    UNKNOWN;

    /**
     * Built once. values() clones its array on every call, while getEntries() returns this shared
     * read-only list in declaration order.
     */
    private static final EnumEntries<AttachmentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AttachmentType> getEntries() {
        return $ENTRIES;
    }
}
