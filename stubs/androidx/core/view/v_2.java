// Stand-in for androidx.core's shrunk OnApplyWindowInsetsListener (library insides).
package androidx.core.view;

import android.view.View;

public interface v_2 {
    l2_2 i(View view, l2_2 insets);
}
