// Stand-in for ObjectBox's query (see io.objectbox.BoxStore): finds or removes the entities that
// meet every condition.
package io.objectbox.query

import io.objectbox.Box
import java.io.Closeable

class Query<T>(private val box: Box<T>, private val conditions: List<(T) -> Boolean>) : Closeable {
    fun find(): List<T> = box.all.filter { entity -> conditions.all { it(entity) } }

    fun findFirst(): T? = find().firstOrNull()

    fun remove(): Long {
        val found = find()
        found.forEach { box.remove(it) }
        return found.size.toLong()
    }

    override fun close() {}
}
