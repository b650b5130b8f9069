package section;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import builders.EmbedBuilders;
import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.ListUtils;
import collections.MapUtils;
import app.enums.EnumEntriesList;
import app.transition.EnumEntries;
import util.Pair;

public enum SectionType {
    HEADER(EmbedBuilders.listOf("header")),
    HEADER_LOGO(EmbedBuilders.listOf("headerLogo")),
    LOGO(EmbedBuilders.listOf("logo")),
    WIDGET(EmbedBuilders.listOf("widget")),
    /**
     * NEWS answers to three identifiers, so the lookup map has more keys than there are types.
     */
    NEWS(ArrayUtils.asList(new String[]{"news", "news2", "news3"})),
    STATIC(EmbedBuilders.listOf("static"));

    public static final Companion Companion = new Companion();
    public static final Map<String, SectionType> enumValues;
    private static final EnumEntriesList $ENTRIES = EnumEntries.entriesOf(values());
    private final List<String> identValues;

    // Maps every identifier of every section type to that type.
    static {
        SectionType[] values = values();
        ArrayList arrayList = new ArrayList();
        for (SectionType sectionType : values) {
            List<String> list = sectionType.identValues;
            // The list size is used as capacity when known, else 10.
            ArrayList pairs = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
            for (String str : list) {
                pairs.add(new Pair(str, sectionType));
            }
            ListUtils.addAll(arrayList, pairs);
        }
        // Every identifier maps to exactly one type, so identifiers must stay unique across types.
        enumValues = MapUtils.toMap(arrayList);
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

    /**
     * Returns the shared map itself, keyed by identifier string.
     */
    public static final Map getEnumValues() {
        return enumValues;
    }
}
