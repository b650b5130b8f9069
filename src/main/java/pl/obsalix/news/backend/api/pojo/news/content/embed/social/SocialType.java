package pl.obsalix.news.backend.api.pojo.news.content.embed.social;

import a.EnumEntriesKt;

import androidx.annotation.Keep;

import hd.ApiValue;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root
@Convert(SocialTypeConverter.class)
@Keep
public enum SocialType {

    @ApiValue("facebook")
    FACEBOOK,
    @ApiValue("facebookVideo")
    FACEBOOK_VIDEO,
    @ApiValue("instagram")
    INSTAGRAM,
    @ApiValue("twitter")
    TWITTER,
    @ApiValue("telegram")
    TELEGRAM,
    @ApiValue("tiktok")
    TIKTOK,
    /**
     * Capitalised, unlike the other API strings, so keep it as written.
     */
    @ApiValue("Spotify")
    SPOTIFY,
    @ApiValue("")
    UNKNOWN;

    private static final vf.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static vf.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
