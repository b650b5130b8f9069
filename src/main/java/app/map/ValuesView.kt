/*
 * Exposes an ObjectMap's values as a live mutable collection: reads and removals go straight to
 * the map, and iteration uses MapIterator.
 */
package app.map

internal class ValuesView<V : Any>(private val map: ObjectMap<*, V>) : AbstractMutableCollection<V>() {

    override val size: Int get() = map.size

    /**
     * Adding is unsupported because a value cannot enter the map without a key.
     */
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun remove(element: V): Boolean {
        map.ensureMutable()
        val index = map.indexOfValue(element)
        if (index >= 0) {
            map.removeEntryAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // The map's mutability check runs before the inherited bulk removal, which removes entries
        // through this view's iterator.
        map.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        map.ensureMutable()
        return super.retainAll(elements)
    }

    override fun clear() {
        map.clear()
    }

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun isEmpty(): Boolean = map.isEmpty()

    // Iterator kind 2 walks the values.
    override fun iterator(): MutableIterator<V> = MapIterator(map, 2)
}
