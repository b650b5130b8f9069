/*
 * Lists V3 cover kinds, which Gson reads by SerializedName and Simple XML reads through
 * CoverTypeConverter. It is the only enum here without @Keep.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.convert.Convert;

@Convert(CoverTypeConverter.class)
public enum CoverType {

    @SerializedName("image")
    IMAGE,

    @SerializedName("video")
    VIDEO,

    @SerializedName("")
    UNKNOWN;

    /**
     * Created once from values(), so every getEntries call returns this same ordered list.
     */
    private static final EnumEntries<CoverType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CoverType> getEntries() {
        return $ENTRIES;
    }
}
