/*
 * Lets ObjectMap take part in Java serialization through a holder object. Writing emits a flag
 * byte, then the entry count, then each key followed by its value. Reading checks the flag and the
 * count, refills a new ObjectMap and builds it. readResolve then replaces this holder with the
 * built map, so deserialization hands callers a map rather than a SerializedMap.
 */
package app.map

import java.io.Externalizable
import java.io.IOException
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

/** Serialized form for the maps, resolves to the deserialized map. */
internal class SerializedMap<K, V>() : Externalizable {

    private lateinit var map: Map<K, V>

    constructor(map: ObjectMap<K, V>) : this() {
        this.map = map
    }

    private fun readResolve(): Any = map

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        // Only flag value 0 is accepted; any other value fails as InvalidObjectException instead
        // of being misread.
        if (flags != 0.toByte()) throw InvalidObjectException("Unsupported flags value: $flags")
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")

        val result = ObjectMap<K, V>(size)

        repeat(size) {
            @Suppress("UNCHECKED_CAST") val key = input.readObject() as K
            @Suppress("UNCHECKED_CAST") val value = input.readObject() as V
            result[key] = value
        }

        this.map = result.build()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0)  // No flags defined yet.
        output.writeInt(map.size)
        for ((key, value) in map) {
            output.writeObject(key)
            output.writeObject(value)
        }
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
