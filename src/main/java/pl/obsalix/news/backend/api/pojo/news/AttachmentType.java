/*
 * Lists attachment kinds with lowercase Gson names. Simple XML reads them through
 * AttachmentTypeConverter, which @Convert names, and @Keep protects the type from being removed by
 * code shrinking.
 */
package pl.obsalix.news.backend.api.pojo.news;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root
@Convert(AttachmentTypeConverter.class)
@Keep
public enum AttachmentType {
    /**
     * The Gson name here does not follow the constant name, so renaming the constant leaves the
     * JSON value unchanged.
     */
    @SerializedName("interiaattachment")
    OBSALIX_ATTACHMENT,
    @SerializedName("youtube")
    YOUTUBE,
    /**
     * XLINK and DAILYMOTION have no AVideoEngineName counterpart.
     */
    @SerializedName("xlink")
    XLINK,
    @SerializedName("dailymotion")
    DAILYMOTION,
    @SerializedName("hls")
    HLS,

    @SerializedName("unknown")
    UNKNOWN;

    private static final EnumEntries<AttachmentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AttachmentType> getEntries() {
        return $ENTRIES;
    }
}
