package app.viewmodel

/**
 * CreationExtras are optional extras that can be used to give information necessary for the creation of a ViewModel.
 */
public sealed class CreationExtras {

    /**
     * equals and hashCode compare only this map, so any two extras with the same entries are
     * equal.
     */
    internal val extras = mutableMapOf<Key<*>, Any>()

    /**
     * Gets the value mapped to the specified [key]
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
