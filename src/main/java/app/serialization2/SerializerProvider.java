/*
 * Companion of LiteralValue; returns the static serializer field held by LiteralValueSerializers.
 */
package app.serialization2;

import serial.Serializer;

public final class SerializerProvider {
    public final Serializer serializer() {
        return LiteralValueSerializers.serializer;
    }
}
