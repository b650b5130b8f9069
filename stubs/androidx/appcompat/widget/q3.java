// Stand-in for appcompat's shrunk ViewUtils.computeFitSystemWindows (library insides): hands on to
// the real ViewUtils.
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.view.View;

public final class q3 {
    public static void a(View view, Rect insets, Rect localInsets) {
        ViewUtils.computeFitSystemWindows(view, insets, localInsets);
    }
}
