/*
 * Returns the static serializer field held by FrameState on each call.
 */
package app.serialization2;

import serial.Serializer;

public final class ArraySerializerProvider {
    public final Serializer serializer() {
        return FrameState.serializer;
    }
}
