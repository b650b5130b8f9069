/*
 * Companion of JsonElement; returns the static serializer field held by ClassSerializers.
 */
package app.serialization2;

import serial.Serializer;

public final class ClassSerializerProvider {
    public final Serializer serializer() {
        return ClassSerializers.serializer;
    }
}
