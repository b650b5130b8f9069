package filters;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

import blending.BlendModeKind;

/** Blend-mode colour filters (API 29 and up). */
public final class BlendFilters {
    private BlendFilters() {
    }

    /** The platform's blend mode of a kind, or null when it has none. */
    public static Object toBlendMode(BlendModeKind kind) {
        return kind == BlendModeKind.SRC_IN ? BlendMode.SRC_IN : null;
    }

    public static ColorFilter createFilter(int color, Object blendMode) {
        return new BlendModeColorFilter(color, (BlendMode) blendMode);
    }
}
