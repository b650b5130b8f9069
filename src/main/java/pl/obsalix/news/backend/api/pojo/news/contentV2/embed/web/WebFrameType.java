/*
 * Lists web frame embed kinds, which Gson reads by SerializedName and Simple XML reads through
 * WebTypeConverter. It holds ELECTION and UNKNOWN only.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed.web;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 * Web frame kinds. ELECTION's SerializedName value "EmbedElections" differs from its constant name.
 */
@Root
@Convert(WebTypeConverter.class)
@Keep
public enum WebFrameType {
    @SerializedName("EmbedElections")
    ELECTION,

    @SerializedName("")
    UNKNOWN
    ;

    /**
     * Built once from values(), so getEntries returns this same list in declaration order.
     */
    private static final EnumEntries<WebFrameType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WebFrameType> getEntries() {
        return $ENTRIES;
    }
}
