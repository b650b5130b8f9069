// Stand-in for androidx.core's window insets animation callback holder, renamed by the shrinker:
// keeps the view (s) it was made for.
package androidx.core.view;

import android.view.View;

public class d0_2 {
    public View s;
    public final int kind;

    public d0_2(View view, int kind) { this.kind = kind; }
}
