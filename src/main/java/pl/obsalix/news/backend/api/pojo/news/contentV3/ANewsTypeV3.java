package pl.obsalix.news.backend.api.pojo.news.contentV3;

import androidx.annotation.Keep;

import ce.c_2;

import datetime.SectionIdent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.simpleframework.xml.convert.Convert;

/**
 * Top-level news kinds for V3 content: article, video, or UNKNOWN.
 */
@Keep
@Convert(NewsTypeConverter.class)
public enum ANewsTypeV3 {

    @c_2("article")
    ARTICLE,

    @c_2("video")
    VIDEO,

    @c_2("")
    UNKNOWN;

   private static final EnumEntries<ANewsTypeV3> $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final SectionIdent Companion = new SectionIdent();

   public static EnumEntries<ANewsTypeV3> getEntries() {
       return $ENTRIES;
   }
}
