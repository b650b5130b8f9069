/*
 * Returns the static serializer field held by PolymorphicSerializers on each call.
 */
package app.serialization2;

import serial.Serializer;

public final class PolymorphicSerializerProvider {
    public final Serializer serializer() {
        return PolymorphicSerializers.serializer;
    }
}
