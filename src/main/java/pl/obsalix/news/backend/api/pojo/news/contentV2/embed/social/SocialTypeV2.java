/*
 * Lists social embed kinds as Gson and, through SocialTypeConverter, Simple XML read them.
 * toSocialType then translates each one into the SocialType enum from another package. FACEBOOK
 * and FACEBOOK_VIDEO both become SocialType.FACEBOOK, so the video distinction is lost after
 * conversion.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed.social;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import pl.obsalix.news.backend.pojo.news.embed.social.SocialType;

@Root
@Convert(SocialTypeConverter.class)
@Keep
public enum SocialTypeV2 {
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
     * The only capitalised Gson name in this enum. Gson matches names by exact case, so incoming
     * JSON must spell it the same way.
     */
    @SerializedName("Spotify")
    SPOTIFY,

    @SerializedName("")
    UNKNOWN;

    private static final EnumEntries<SocialTypeV2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SocialTypeV2> getEntries() {
        return $ENTRIES;
    }

    /**
     * Every current constant has its own case, so the default is reached only by a constant added
     * without one. Add a case here whenever a constant is added, or this method throws for it.
     */
    public final SocialType toSocialType() {
        switch (this) {
            case SPOTIFY:
                return SocialType.SPOTIFY;
            case FACEBOOK:
            case FACEBOOK_VIDEO:
                return SocialType.FACEBOOK;
            case INSTAGRAM:
                return SocialType.INSTAGRAM;
            case TWITTER:
                return SocialType.TWITTER;
            case TELEGRAM:
                return SocialType.TELEGRAM;
            case TIKTOK:
                return SocialType.TIKTOK;
            case UNKNOWN:
                return SocialType.UNKNOWN;
            default:
                // NoWhenBranchMatchedException is Kotlin's runtime exception for an unmatched
                // when, so callers need not declare it.
                throw new NoWhenBranchMatchedException();
        }
    }
}
