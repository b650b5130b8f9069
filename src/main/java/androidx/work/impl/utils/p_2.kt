package androidx.work.impl.utils

import app.identity.Identifiable
import io.objectbox.Property
import io.objectbox.query.QueryBuilder
import storage.EntityBox

/**
 * A task the shrinker merged under this name. Kind 2 stores [entity] in its ObjectBox [box] in
 * place of the stored entity whose [property] holds the same key; [accessor] reads that key from
 * an entity (a seen news' address, a poll's id).
 */
@Suppress("UNCHECKED_CAST")
class p_2(
    private val box: Any?,
    private val property: Property<*>,
    private val accessor: Any,
    private val entity: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        val entities = (box as EntityBox<Any>).box
        val key = (accessor as (Any) -> Any?).invoke(entity)
        val query = entities.query()
        when (key) {
            is String -> query.equal(property as Property<Any>, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
            is Number -> query.equal(property as Property<Any>, key.toLong())
            else -> query.isNull(property as Property<Any>)
        }
        query.build().use { it.findFirst() }?.let { (entity as Identifiable).id = (it as Identifiable).id }
        entities.put(entity)
    }
}
