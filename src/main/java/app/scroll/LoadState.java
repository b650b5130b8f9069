package app.scroll;

public enum LoadState
{
    IDLE,
    LOADING,
    DONE,
    ERROR;

    private static final rg.a_2 entries;

    static
    {
        LoadState[] values;
        // values() lists the four constants in declaration order, with IDLE first.
        values = LoadState.values();
        entries = m2.h_2.g(values);
    }
}
