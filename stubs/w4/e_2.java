// Stand-in for a Facebook SDK codeless-events inside renamed by the shrinker, reached only from
// ui.view.ViewUtils.findMatchingViews: a matched view and its path.
package w4;

import android.view.View;

public class e_2 {
    public final View view;
    public final String path;

    public e_2(View view, String path) {
        this.view = view;
        this.path = path;
    }
}
