/*
 * Index 0 yields PolymorphicSerializers.descriptor and index 1 yields FrameState.descriptor; any
 * other index returns Unit.
 */
package app.serialization2;

import kotlin.Unit;
import xi.MessagingHolder;
import functions.Action;

/**
 * Supplies the value selected by the index given at construction.
 */
public final class LazySerializer implements Action {

    public final int index;

    public LazySerializer(int index) {

        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return PolymorphicSerializers.descriptor;
            case 1:
                return FrameState.descriptor;
            default:
                // Reading this static field makes the JVM initialize MessagingHolder, if it has
                // not already done so, before Unit is returned.
                final MessagingHolder holder = MessagingHolder.holder;
                return Unit.INSTANCE;
        }
    }
}
