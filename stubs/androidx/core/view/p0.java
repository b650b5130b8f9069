// Stand-in for androidx.core's shrunk root window insets lookup (library insides): none here.
package androidx.core.view;

import android.view.View;

public final class p0 {
    public static l2_2 a(View view) { return null; }
}
