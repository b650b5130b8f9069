/*
 * Lists the kinds of social-network embed that news content can carry. Gson reads them from JSON
 * by the listed names, and Simple XML reads them through SocialTypeConverter via @Convert.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed.social;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root
@Convert(SocialTypeConverter.class)
@Keep
public enum SocialType {

    @SerializedName("facebook")
    FACEBOOK,
    @SerializedName("facebookVideo")
    FACEBOOK_VIDEO,
    @SerializedName("instagram")
    INSTAGRAM,
    @SerializedName("twitter")
    TWITTER,
    @SerializedName("telegram")
    TELEGRAM,
    @SerializedName("tiktok")
    TIKTOK,
    /**
     * Gson matches these names case-sensitively, so only "Spotify" with a capital S maps to
     * SPOTIFY.
     */
    @SerializedName("Spotify")
    SPOTIFY,
    @SerializedName("")
    UNKNOWN;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
