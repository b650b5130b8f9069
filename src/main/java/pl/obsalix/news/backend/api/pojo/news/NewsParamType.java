package pl.obsalix.news.backend.api.pojo.news;

import androidx.annotation.Keep;

import ce.c_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 * The c_2 values are Polish text containing a space and a non-ASCII letter, so the source file
 * encoding matters for them.
 */
@Root
@Convert(NewsParamsTypeConverter.class)
@Keep
public enum NewsParamType {
    @c_2("Trwa")
    IN_PROGRESS,
    @c_2("Na żywo")
    LIVE,
    @c_2("Pilne")
    URGENT,

    @c_2("")
    UNKNOWN;

    private static final EnumEntries<NewsParamType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NewsParamType> getEntries() {
        return $ENTRIES;
    }
}
