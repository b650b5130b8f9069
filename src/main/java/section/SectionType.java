/*
 * Looks up section types by identifier string. Each constant lists the identifiers it answers to.
 * The static initializer flattens these into enumValues, so enumValues.get("news2") gives NEWS and
 * an unknown string gives null.
 */
package section;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;


import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.Pair;

public enum SectionType {
    HEADER(CollectionsKt.listOf("header")),
    HEADER_LOGO(CollectionsKt.listOf("headerLogo")),
    LOGO(CollectionsKt.listOf("logo")),
    WIDGET(CollectionsKt.listOf("widget")),
    NEWS(ArraysKt.asList(new String[]{"news", "news2", "news3"})),
    STATIC(CollectionsKt.listOf("static"));

    public static final Companion Companion = new Companion();

    /** The companion of SectionType; it holds nothing of its own. */
    public static final class Companion {
    }
    /**
     * Read-only map from identifier to type; if two constants shared an identifier, the later pair
     * would win in toMap.
     */
    public static final Map<String, SectionType> enumValues;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final List<String> identValues;

    // Maps every identifier of every section type to that type.
    static {
        // The static block runs after every constant is constructed, so identValues is already set
        // for each.
        SectionType[] values = values();
        ArrayList arrayList = new ArrayList();
        for (SectionType sectionType : values) {
            List<String> list = sectionType.identValues;
            // Sized to the identifier count: for NEWS, 3 pairs.
            ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (String str : list) {
                pairs.add(new Pair(str, sectionType));
            }
            CollectionsKt.addAll(arrayList, pairs);
        }
        // The result holds eight entries: one for each of the five single-identifier types and
        // three for NEWS.
        enumValues = MapsKt.toMap(arrayList);
    }

    SectionType(List list) {
        this.identValues = list;
    }

    /**
     * The identifiers this type answers to.
     */
    public final List<String> areaIds() {
        return identValues;
    }

    public static final Map getEnumValues() {
        return enumValues;
    }
}
