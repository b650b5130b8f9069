/*
 * Interface for turning any object into a byte array and back.
 */
package app.logging;

public interface Codec {

    byte[] encode(Object value);

    Object decode(final byte[] data);
}
