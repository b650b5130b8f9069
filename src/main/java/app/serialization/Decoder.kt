/*
 * Defines the reading side used by deserialization strategies: primitive and string values, inline
 * values, a not-null mark, and structures through beginStructure.
 */
package app.serialization

import app.serial.TypeDescriptor
import app.strategy.DeserializationStrategy

interface Decoder {
    fun decodeByte(): Byte
    fun decodeShort(): Short
    fun decodeInt(): Int
    fun decodeLong(): Long
    fun decodeFloat(): Float
    fun decodeDouble(): Double
    fun decodeBoolean(): Boolean
    fun decodeChar(): Char
    fun decodeString(): String

    public fun decodeInline(descriptor: TypeDescriptor): Decoder

    fun decodeNotNullMark(): Boolean

    public fun beginStructure(descriptor: TypeDescriptor): CompositeDecoder

    /**
     * Passes this decoder to the strategy, which pulls its values back out of it.
     */
    fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T = deserializer.deserialize(this)
}
