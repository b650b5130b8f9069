/*
 * External video sources for embeds, read by Gson from each @SerializedName string and by Simple
 * XML through VideoTypeConverter; asAttachmentType maps them onto AttachmentType.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.convert.Convert;

import pl.obsalix.news.backend.api.pojo.news.AttachmentType;

import kotlin.enums.EnumEntries;

@Keep
@Convert(VideoTypeConverter.class)
public enum AVideoExternalSourceTypeV3 {
    @SerializedName("youtube")
    YOUTUBE,
    @SerializedName("interiatv")
    INTERIATV,
    @SerializedName("pluscdn")
    PLUSCDN,
    /**
     * "plus_cdn" is a second spelling with its own constant, PLUSCDN2.
     */
    @SerializedName("plus_cdn")
    PLUSCDN2,
    @SerializedName("")
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Only YOUTUBE has a matching attachment type; INTERIATV, PLUSCDN, PLUSCDN2 and UNKNOWN all
     * return AttachmentType.UNKNOWN.
     */
    public final AttachmentType asAttachmentType() {
        switch (this) {
            case YOUTUBE:
                return AttachmentType.YOUTUBE;
            default:
                return AttachmentType.UNKNOWN;
        }
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
