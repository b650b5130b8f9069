/*
 * News platforms, read by Gson through @SerializedName, by Simple XML through
 * NewsPlatformConverter, and named as the XML element "platform" by @Root.
 */
package pl.obsalix.news.backend.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import kotlin.enums.EnumEntries;

@Root(name = "platform")
@Keep
@Convert(NewsPlatformConverter.class)
public enum NewsPlatform {
    @SerializedName("iplv2")
    IPLV2,
    @SerializedName("iplv3")
    IPLV3,
    @SerializedName("webview")
    WEBVIEW,
    AUTODISCOVERY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
