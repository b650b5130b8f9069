/*
 * Declares the video engine names read from JSON through Gson's SerializedName values.
 * asAttachmentType maps each name onto the AttachmentType constant of the same name.
 * AttachmentType also has XLINK and DAILYMOTION, which this mapping never produces.
 */
package pl.obsalix.news.backend.api.pojo.area;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import pl.obsalix.news.backend.api.pojo.news.AttachmentType;

/**
 * Video engine names. Their SerializedName values are uppercase while AttachmentType's are lowercase, so
 * conversion goes by constant, never by string.
 */
@Keep
public enum AVideoEngineName {
    @SerializedName("OBSALIX_ATTACHMENT")
    OBSALIX_ATTACHMENT,
    @SerializedName("YOUTUBE")
    YOUTUBE,
    @SerializedName("HLS")
    HLS,

    /**
     * UNKNOWN is the only constant with a lowercase Gson name, so the uppercase rule in the type
     * comment holds for the other three only.
     */
    @SerializedName("unknown")
    UNKNOWN
    ;

    /**
     * Built once when the class loads, from values() in declaration order, so getEntries returns
     * the same list on every call.
     */
    private static final EnumEntries<AVideoEngineName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AVideoEngineName> getEntries() {
        return $ENTRIES;
    }

    /**
     * Maps by constant, so for example HLS gives AttachmentType.HLS. The default branch shares
     * UNKNOWN's result, so any constant without its own case maps to UNKNOWN instead of failing.
     */
    public final AttachmentType asAttachmentType() {
        switch (this) {
            case OBSALIX_ATTACHMENT:
                return AttachmentType.OBSALIX_ATTACHMENT;
            case YOUTUBE:
                return AttachmentType.YOUTUBE;
            case HLS:
                return AttachmentType.HLS;
            case UNKNOWN:
            default:
                return AttachmentType.UNKNOWN;
        }
    }
}
