package app.support2

import functions.Action
import kotlin.jvm.internal.e_2
import kotlin.jvm.internal.n_2

/**
 * type selects which Bundle put method BundleStateSaver uses for the property's value.
 */
class StateProperty(val property: n_2, val type: e_2, val converter: Action)
