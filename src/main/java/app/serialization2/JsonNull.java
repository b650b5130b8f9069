/*
 * The shared INSTANCE renders as the text null through describe, which LiteralValue.toString
 * returns. serializer hands back the static serializer of JsonNullSerializers.
 */
package app.serialization2;

import serial.Serializer;

/**
 * Represents 'null' element in JSON.
 */
public final class JsonNull extends LiteralValue {

    public static final JsonNull INSTANCE = new JsonNull();

    @Override
    public final String describe() {
        return "null";
    }

    public final Serializer serializer() {
        return JsonNullSerializers.serializer;
    }
}
