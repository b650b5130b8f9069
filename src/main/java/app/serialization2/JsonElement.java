package app.serialization2;

/**
 * [JsonElement] is a serializable JSON element.
 */
public abstract class JsonElement {
    /**
     * Shared singleton; LiteralValue hides it with its own static Companion field.
     */
    public static final ClassSerializerProvider Companion = new ClassSerializerProvider();
}
