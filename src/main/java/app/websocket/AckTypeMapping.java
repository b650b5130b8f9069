/*
 * Maps MessageType ordinals to case numbers: ACK_LOAD 1, ACK_PAGE_VIEW 2, every other type 0. Each
 * assignment is guarded, so a missing constant leaves only its own slot 0.
 */
package app.websocket;

import messaging.MessageType;

// Ordinal lookup table for switches over MessageType.
public abstract class AckTypeMapping {
    public static final int[] $SwitchMap$traffic$AckType = new int[MessageType.values().length];

    static {
        try {
            $SwitchMap$traffic$AckType[MessageType.ACK_LOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$traffic$AckType[MessageType.ACK_PAGE_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
