// Stand-in for ObjectBox's entity property (see BoxStore): the field of the entity class that a
// query compares.
package io.objectbox

class Property<T>(entityClass: Class<T>, @JvmField val name: String) {
    private val field = entityClass.getDeclaredField(name).apply { isAccessible = true }

    fun valueOf(entity: Any?): Any? = field.get(entity)
}
