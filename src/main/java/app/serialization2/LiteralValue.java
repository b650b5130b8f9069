/*
 * toString returns describe, so each subclass picks its own text; Companion returns the static
 * serializer of LiteralValueSerializers.
 */
package app.serialization2;

public abstract class LiteralValue extends JsonElement {

    public static final SerializerProvider Companion = new SerializerProvider();

    @Override
    public String toString() {
        return describe();
    }

    public abstract String describe();
}
