/*
 * Lists audio kinds that Gson reads by their SerializedName values and Simple XML reads through
 * AudioTypeConverter. getEntries exposes the constants in declaration order.
 */
package pl.obsalix.news.backend.api.pojo.news;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root
@Convert(AudioTypeConverter.class)
@Keep
public enum AudioType {
    /**
     * Uses the same Gson name as AttachmentType.OBSALIX_ATTACHMENT, but the two enums are separate
     * types.
     */
    @SerializedName("interiaattachment")
    OBSALIX_ATTACHMENT,
    @SerializedName("livestream")
    LIVE_STREAM,

    @SerializedName("unknown")
    UNKNOWN;

    private static final EnumEntries<AudioType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AudioType> getEntries() {
        return $ENTRIES;
    }
}
