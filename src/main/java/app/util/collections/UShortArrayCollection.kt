/*
 * Presents a ShortArray as a read-only Collection of UShort, reinterpreting each 16-bit element
 * without copying.
 */
package app.util.collections

import androidx.core.view.b1_2

inline class UShortArrayCollection(
    val storage: ShortArray
) : Collection<UShort> {

    override val size: Int get() = storage.size

    override fun contains(element: UShort): Boolean = storage.contains(element.toShort())

    override fun containsAll(elements: Collection<UShort>): Boolean =
        (elements as Collection<*>).all { it is UShort && storage.contains(it.toShort()) }

    override fun isEmpty(): Boolean = storage.isEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<UShort> = b1_2(storage, 4) as Iterator<UShort>

    override fun toString(): String = "UShortArray(storage=" + storage.contentToString() + ")"
}
