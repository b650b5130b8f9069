// Stand-in for ObjectBox's query builder (see io.objectbox.BoxStore): conditions on properties,
// all of which an entity must meet.
package io.objectbox.query

import io.objectbox.Box
import io.objectbox.Property

/**
 * Collects conditions, all of which must hold, and build() copies them into a Query; the builder
 * stays usable afterwards, unlike ObjectBox, whose build() closes it.
 */
class QueryBuilder<T>(private val box: Box<T>) {
    private val conditions = ArrayList<(T) -> Boolean>()

    enum class StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    fun equal(property: Property<T>, value: String, order: StringOrder) = apply {
        conditions.add { (property.valueOf(it) as String?).equals(value, ignoreCase = order == StringOrder.CASE_INSENSITIVE) }
    }

    fun equal(property: Property<T>, value: Long) = apply { conditions.add { (property.valueOf(it) as Number?)?.toLong() == value } }

    fun less(property: Property<T>, value: Long) = apply {
        conditions.add { (property.valueOf(it) as Number?)?.let { v -> v.toLong() < value } == true }
    }

    fun isNull(property: Property<T>) = apply { conditions.add { property.valueOf(it) == null } }

    fun build(): Query<T> = Query(box, ArrayList(conditions))
}
