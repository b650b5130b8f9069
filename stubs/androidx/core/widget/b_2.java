// Stand-in for androidx.core's EdgeEffect compat insides (API 31), renamed by the shrinker: hands on
// to EdgeEffectCompat.
package androidx.core.widget;

import android.widget.EdgeEffect;

public final class b_2 {
    public static float c(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement);
    }

    public static float b(EdgeEffect edgeEffect) {
        return EdgeEffectCompat.getDistance(edgeEffect);
    }
}
