// Stand-in for androidx.core's shrunk ViewCompat statics (library insides): the view property
// animator map and insets dispatch, which passes the insets on unchanged.
package androidx.core.view;

import android.view.View;
import java.util.WeakHashMap;

public final class x0_2 {
    public static WeakHashMap a = new WeakHashMap();

    public static l2_2 i(View view, l2_2 insets) { return insets; }
}
