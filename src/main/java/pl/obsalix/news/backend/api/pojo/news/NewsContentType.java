package pl.obsalix.news.backend.api.pojo.news;

import androidx.annotation.Keep;

import ce.c_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 * The c_2 values are mixed case, for example "liveNews" and "imggallery", so they cannot be
 * derived from the constant names.
 */
@Root
@Convert(NewsContentTypeConverter.class)
@Keep
public enum NewsContentType {
    @c_2("news")
    NEWS,
    @c_2("liveNews")
    LIVE_NEWS,
    @c_2("imggallery")
    IMG_GALLERY,
    @c_2("vidgallery")
    VIDEO_GALLERY,

    @c_2("")
    UNKNOWN;

    private static final EnumEntries<NewsContentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NewsContentType> getEntries() {
        return $ENTRIES;
    }
}
