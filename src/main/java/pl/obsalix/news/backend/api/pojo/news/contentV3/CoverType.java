package pl.obsalix.news.backend.api.pojo.news.contentV3;

import ce.c_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.convert.Convert;

/**
 * Cover media kinds for V3 content: image, video, or UNKNOWN.
 */
@Convert(CoverTypeConverter.class)
public enum CoverType {

    @c_2("image")
    IMAGE,

    @c_2("video")
    VIDEO,

    @c_2("")
    UNKNOWN;

    private static final EnumEntries<CoverType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CoverType> getEntries() {
        return $ENTRIES;
    }
}
