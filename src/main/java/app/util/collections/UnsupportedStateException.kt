package app.util.collections

/** Thrown when a fragment's saved state holds a property of a type the state saver cannot write or read. */
class UnsupportedStateException(message: String) : IllegalStateException(message)
