package pl.obsalix.news.backend.api.pojo.news;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 * The SerializedName values are Polish text containing a space and a non-ASCII letter, so the source file
 * encoding matters for them.
 */
@Root
@Convert(NewsParamsTypeConverter.class)
@Keep
public enum NewsParamType {
    @SerializedName("Trwa")
    IN_PROGRESS,
    @SerializedName("Na żywo")
    LIVE,
    @SerializedName("Pilne")
    URGENT,

    @SerializedName("")
    UNKNOWN;

    private static final EnumEntries<NewsParamType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NewsParamType> getEntries() {
        return $ENTRIES;
    }
}
