/*
 * Four load phases; a Kotlin EnumEntries view of values() is built once at class initialization.
 */
package app.scroll;

public enum LoadState
{
    IDLE,
    LOADING,
    DONE,
    ERROR;

    private static final kotlin.enums.EnumEntries entries;

    static
    {
        LoadState[] values;
        values = LoadState.values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }
}
