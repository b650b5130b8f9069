package pl.obsalix.news.backend.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import enumsupport.EnumValueLists;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import enums.EnumValueList;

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
    /**
     * AUTODISCOVERY has no JSON name, and the converter's default is WEBVIEW rather than this
     * constant.
     */
    AUTODISCOVERY;

    private static final EnumValueList $ENTRIES = EnumValueLists.of(values());

    public static EnumValueList getEntries() {
        return $ENTRIES;
    }
}
