package pl.obsalix.news.backend.api.pojo.news;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 * The SerializedName values are mixed case, for example "liveNews" and "imggallery", so they cannot be
 * derived from the constant names.
 */
@Root
@Convert(NewsContentTypeConverter.class)
@Keep
public enum NewsContentType {
    @SerializedName("news")
    NEWS,
    @SerializedName("liveNews")
    LIVE_NEWS,
    @SerializedName("imggallery")
    IMG_GALLERY,
    @SerializedName("vidgallery")
    VIDEO_GALLERY,

    @SerializedName("")
    UNKNOWN;

    private static final EnumEntries<NewsContentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NewsContentType> getEntries() {
        return $ENTRIES;
    }
}
