/*
 * Adds nothing to AbstractSerializer; it only passes the descriptor and codec format to its
 * constructor.
 */
package app.serialization2;

import codec.CodecFormat;

public final class PrimitiveSerializer extends AbstractSerializer {

    public PrimitiveSerializer(SerialDescriptor serialDescriptor, CodecFormat codecFormat) {
        super(serialDescriptor, codecFormat);
    }
}
