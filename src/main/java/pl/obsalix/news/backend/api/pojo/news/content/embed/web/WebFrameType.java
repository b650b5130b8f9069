/*
 * Names the kinds of embedded web frame. Gson reads them from JSON by their listed names, and
 * Simple XML reads them through WebTypeConverter.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed.web;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root
@Convert(WebTypeConverter.class)
@Keep
public enum WebFrameType {

    @SerializedName("EmbedElections")
    ELECTION,
    /**
     * An empty JSON string maps here, and WebTypeConverter also hands this constant to
     * EnumConverter.
     */
    @SerializedName("")
    UNKNOWN;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
