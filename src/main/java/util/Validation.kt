package util

/**
 * A required text: null, or a blank one, gives an error message naming the field; else null.
 */
infix fun String?.notNullAndNotBlank(name: String): String? = if (isNullOrBlank()) "$name is required" else null

/** Wraps the error of a nested item, naming the item (as j0.h). */
fun Any?.prefix(label: String, error: String): String = com.google.common.util.concurrent.j0.h(this, label, error)
