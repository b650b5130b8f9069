/*
 * Readable property that can also store a value on a receiver.
 */
package reflect;

public interface MutableProperty extends ReadableProperty, Executable {
    void set(Object receiver, Object value);
}
