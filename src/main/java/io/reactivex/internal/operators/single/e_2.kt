package io.reactivex.internal.operators.single

import app.support2.StateProperty

/**
 * A tab screen's saved-state config (shrunk name): the properties kept in saved state by name
 * ([r]), registered under the key [e].
 */
class e_2(vararg properties: Pair<String, StateProperty>) {
    @JvmField
    val r: LinkedHashMap<String, StateProperty> = linkedMapOf(*properties)

    @JvmField
    val e: Any = "savedState:" + properties.joinToString(",") { it.first }
}
