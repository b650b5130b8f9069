package edge;

import androidx.activity.SystemBarStyle;

import kotlin.jvm.functions.Function1;

/**
 * A system bar's style for {@link EdgeToEdgeHelper}: the scrims for light and dark mode, the night
 * mode it is fixed to (1 light, 2 dark, else following the system) and how dark mode is detected.
 */
public final class BarStyle {
    final int lightScrim;
    final int darkScrim;
    final int nightMode;
    final Function1 detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, int nightMode, Function1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    @SuppressWarnings("unchecked")
    SystemBarStyle toSystemBarStyle() {
        if (nightMode == 1) return SystemBarStyle.light(lightScrim, darkScrim);
        if (nightMode == 2) return SystemBarStyle.dark(darkScrim);
        if (detectDarkMode == null) return SystemBarStyle.auto(lightScrim, darkScrim);
        return SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode);
    }
}
