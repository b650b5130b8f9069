package util

/**
 * A required text: null, or a blank one, gives an error message naming the field; else null.
 */
infix fun String?.notNullAndNotBlank(name: String): String? = if (isNullOrBlank()) "$name is required" else null
