package styles;

import edge.BarStyle;

/** Bar styles for edge-to-edge screens. */
public final class BarStyleFactory {
    private BarStyleFactory() {
    }

    /** Follows the system's night mode, with the given scrims. */
    public static BarStyle autoStyle(int lightScrim, int darkScrim) {
        return new BarStyle(lightScrim, darkScrim, 0, null);
    }
}
