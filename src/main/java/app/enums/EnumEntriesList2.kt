/*
 * Presents an enum's constant array as a read-only random-access list. Membership and index
 * lookups use the element's ordinal as a direct array index, so they take constant time and
 * compare by identity. Serialization writes an EnumEntriesProxy instead, and direct
 * deserialization is refused.
 */
package app.enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.RandomAccess
import lists.ArrayUtils
import lists.BaseList

class EnumEntriesList2<T : Enum<T>>(private val entries: Array<T>) :
    BaseList<T>(0), EnumEntryCollection<T>, RandomAccess, Serializable {
    @Throws(IndexOutOfBoundsException::class)
    override fun get(index: Int): T {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }
    override val size: Int
        get() = entries.size

    /**
     * An element counts only if the slot at its ordinal holds that very constant, so a constant of
     * another enum with an in-range ordinal is rejected.
     */
    override fun contains(element: T): Boolean = ArrayUtils.getOrNull(element.ordinal, entries) === element
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ArrayUtils.getOrNull(ordinal, entries) === element) ordinal else -1
    }
    /**
     * The ordinal lookup yields at most one index, so the last index equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    // Serialized through EnumEntriesProxy
    private fun writeReplace(): Any = EnumEntriesProxy(entries)

    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream): Unit =
        throw InvalidObjectException("Deserialization is supported via proxy only")

}
