// Stand-in for androidx.core's shrunk ViewCompat statics (library insides): the view property
// animator map, insets dispatch (passes the insets on unchanged) and content receiving.
package androidx.core.view;

import android.view.View;
import java.util.WeakHashMap;

public final class x0_2 {
    public static WeakHashMap a = new WeakHashMap();

    public static l2_2 i(View view, l2_2 insets) { return insets; }

    /** Content receiving: no receiver here, so the whole payload comes back unconsumed. */
    public static Object j(View view, Object payload) { return payload; }
}
