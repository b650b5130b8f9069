/*
 * Describes one saved-state entry: a mutable property, its stored type and an Action default.
 */
package app.support2

import functions.Action
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1 as n_2

class StateProperty(property: n_2<*, *>, val type: KClass<*>, val defaultValue: Action) {
    @Suppress("UNCHECKED_CAST")
    val property = property as n_2<Any, Any?>
}
