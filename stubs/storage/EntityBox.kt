// The ObjectBox box as the shrinker renamed it (query() with d = less, c = equal, a = build; the query's
// h = remove, f = findFirst; findAll = getAll): a thin wrapper that hands each call on to
// objectbox-java. The app's store (MyObjectBox and the entity infos) is not set up in this build.
package storage

import io.objectbox.Box
import io.objectbox.Property

class EntityBox<T>(@JvmField val box: Box<T>) {
    fun query() = QueryBuilder(box.query())

    fun findAll(): List<T> = box.all

    class QueryBuilder<T>(@JvmField val builder: io.objectbox.query.QueryBuilder<T>) {
        @Suppress("UNCHECKED_CAST")
        fun d(property: Property<*>, value: Long) = apply { builder.less(property as Property<T>, value) }

        @Suppress("UNCHECKED_CAST")
        fun c(property: Property<*>, value: String, order: io.objectbox.query.QueryBuilder.StringOrder) =
            apply { builder.equal(property as Property<T>, value, order) }

        fun a() = Query(builder.build())
    }

    class Query<T>(@JvmField val query: io.objectbox.query.Query<T>) {
        fun h(): Long = query.remove()

        fun f(): T? = query.findFirst()
    }
}
