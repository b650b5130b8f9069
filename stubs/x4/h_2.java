// Stand-in for a Facebook SDK codeless-events inside renamed by the shrinker, reached only from
// ui.view.ViewUtils.findMatchingViews: a view's text (i) and hint (g).
package x4;

import android.view.View;
import android.widget.TextView;

public final class h_2 {
    public static String i(View view) {
        return view instanceof TextView && ((TextView) view).getText() != null ? ((TextView) view).getText().toString() : "";
    }

    public static String g(View view) {
        return view instanceof TextView && ((TextView) view).getHint() != null ? ((TextView) view).getHint().toString() : "";
    }
}
