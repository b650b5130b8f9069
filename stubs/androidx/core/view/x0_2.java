// Stand-in for androidx.core's shrunk ViewCompat statics (library insides): the view property
// animator map, insets dispatch (passes the insets on unchanged) and content receiving (handed on).
package androidx.core.view;

import android.view.View;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import java.util.WeakHashMap;

public final class x0_2 {
    public static WeakHashMap a = new WeakHashMap();

    public static l2_2 i(View view, l2_2 insets) { return insets; }

    /** Hands content to the view's receiver (ViewCompat.performReceiveContent); what it leaves comes back. */
    public static ContentInfoCompat j(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
