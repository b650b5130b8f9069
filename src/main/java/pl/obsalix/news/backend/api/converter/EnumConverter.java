/*
 * Maps enum constants to and from XML element text for the Simple XML framework. read compares the
 * node's text with each constant's serialized name, and write emits that same name, so a written
 * value reads back as the same constant.
 */
package pl.obsalix.news.backend.api.converter;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * Reads an enum from XML text by each constant's serialized name (its name() without one); text
 * that names no constant gives the default constant.
 */
public class EnumConverter<T extends Enum<T>> implements Converter<T> {
    private final T[] values;
    private final T defaultValue;

    public EnumConverter(T[] values, T defaultValue) {
        this.values = values;
        this.defaultValue = defaultValue;
    }

    @Override
    public T read(InputNode node) throws Exception {
        String text = node.getValue();
        // The scan follows the order of the array given to the constructor, and the first match
        // wins. Null text matches no constant, so it also gives the default.
        for (T value : values) {
            if (serializedName(value).equals(text)) return value;
        }
        return defaultValue;
    }

    @Override
    public void write(OutputNode node, T value) throws Exception {
        node.setValue(serializedName(value));
    }

    private static String serializedName(Enum<?> value) throws NoSuchFieldException {
        // getDeclaringClass is used so that a constant with its own class body still finds its
        // field on the enum type. The annotation is looked up again by reflection on every read
        // and write.
        SerializedName name = value.getDeclaringClass().getField(value.name()).getAnnotation(SerializedName.class);
        return name != null ? name.value() : value.name();
    }
}
