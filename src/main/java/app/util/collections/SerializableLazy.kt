/*
 * Computes a value lazily on the first read of value, then drops the initializer so it can be
 * collected. Serialization writes a LazyProxy holding the value, which forces initialization, and
 * reading this class directly from a stream is refused.
 */
package app.util.collections

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class SerializableLazy<T>(
    initializer: () -> T
) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * The UninitializedValue sentinel marks the not-yet-computed state, so a computed null is
     * still cached and not recomputed.
     */
    private var _value: Any? = UninitializedValue

    override val value: T
        get() {
            if (_value === UninitializedValue) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String =
        if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = LazyProxy(value)
    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }
}
