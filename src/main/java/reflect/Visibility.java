/*
 * Four visibility levels, with an entries list built once from values().
 */
package reflect;

import app.enums.EnumEntriesList;
import app.transition.EnumEntries;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private static final EnumEntriesList entries = EnumEntries.of(values());
}
