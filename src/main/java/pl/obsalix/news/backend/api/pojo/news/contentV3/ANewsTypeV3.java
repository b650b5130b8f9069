/*
 * Lists V3 news kinds that Gson reads by SerializedName and Simple XML reads through
 * NewsTypeConverter. Unlike the V2 enums, it carries no @Root.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.convert.Convert;

@Keep
@Convert(NewsTypeConverter.class)
public enum ANewsTypeV3 {

    @SerializedName("article")
    ARTICLE,

    @SerializedName("video")
    VIDEO,

    @SerializedName("")
    UNKNOWN;

   private static final EnumEntries<ANewsTypeV3> $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Companion holds a SectionIdent instance with no members, so it adds no behaviour to the enum.
    */
   public static final SectionIdent Companion = new SectionIdent();

   /** The companion of ANewsTypeV3; it holds nothing of its own. */
   public static final class SectionIdent {
   }

   /**
    * Returns the list built once from values() at class load, in declaration order.
    */
   public static EnumEntries<ANewsTypeV3> getEntries() {
       return $ENTRIES;
   }
}
