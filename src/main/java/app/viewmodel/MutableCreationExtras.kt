package app.viewmodel

/**
 * [MutableCreationExtras] implementation that has a mutable extras map.
 */
public class MutableCreationExtras : CreationExtras {
    public constructor() : this(Empty)

    /**
     * Creates a [MutableCreationExtras] with the given initial extras
     */
    public constructor(initialExtras: CreationExtras) {
        // Entries are copied once, so later changes to initialExtras are not seen here.
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? {
        // The cast is unchecked. A value of the wrong type fails only where the caller uses it.
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }
}
