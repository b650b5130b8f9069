package com.google.common.util.concurrent

/**
 * The backend model's validation messages (a merged helper class): each check returns an error
 * message, or null when the value passes.
 */
object j0 {
    /** A required value: null, or an empty text, fails. */
    fun x(value: Any?, name: String): String? = value.x(name)

    /** A required object: null fails. */
    fun w(value: Any?, name: String): String? = value.w(name)

    /** A required list: null, or an empty one, fails. */
    fun y(value: Collection<*>?, name: String): String? = value.y(name)

    fun g(name: String): String = "$name cannot be empty"

    /** Wraps the error of a nested item, naming the item. */
    fun h(item: Any?, label: String, error: String): String = "$label $item is invalid: $error"
}

fun Any?.x(name: String): String? =
    if (this == null || (this is CharSequence && this.isEmpty())) "$name is required" else null

fun Any?.w(name: String): String? = if (this == null) "$name is required" else null

fun Collection<*>?.y(name: String): String? = if (this.isNullOrEmpty()) j0.g(name) else null
