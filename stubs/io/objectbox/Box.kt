// Stand-in for ObjectBox's box (see BoxStore): the entities of one class in memory, by their id
// (the field "id"; a new entity gets the next id when it is put).
package io.objectbox

import io.objectbox.query.QueryBuilder

class Box<T> {
    private val entities = LinkedHashMap<Long, T>()
    private var lastId = 0L

    val all: List<T>
        get() = synchronized(this) { ArrayList(entities.values) }

    fun put(entity: T): Long = synchronized(this) {
        val field = entity!!::class.java.getDeclaredField("id").apply { isAccessible = true }
        var id = field.getLong(entity)
        if (id == 0L) {
            id = ++lastId
            field.setLong(entity, id)
        } else if (id > lastId) {
            lastId = id
        }
        entities[id] = entity
        id
    }

    fun put(entities: Collection<T>) = entities.forEach { put(it) }

    fun remove(entity: T) = synchronized(this) { entities.values.remove(entity) }

    fun removeAll() = synchronized(this) { entities.clear() }

    fun count(): Long = synchronized(this) { entities.size.toLong() }

    fun query(): QueryBuilder<T> = QueryBuilder(this)
}
