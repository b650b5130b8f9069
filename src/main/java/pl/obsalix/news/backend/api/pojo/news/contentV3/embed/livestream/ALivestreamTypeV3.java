/*
 * Livestream kinds for content embeds, read by Gson through each @SerializedName string and by
 * Simple XML through LivestreamTypeConverter.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.livestream;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.convert.Convert;

import kotlin.enums.EnumEntries;

@Keep
@Convert(LivestreamTypeConverter.class)
public enum ALivestreamTypeV3 {
    @SerializedName("wideo")
    VIDEO,
    @SerializedName("audio")
    AUDIO,
    @SerializedName("")
    UNKNOWN;

    /**
     * Kotlin entries list over values(); the converter copies it back into an array.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
