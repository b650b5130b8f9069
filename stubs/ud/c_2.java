// Stand-in for a library inside renamed by the shrinker: the pre-API 30 path of a view helper,
// which keeps nothing here.
package ud;

import android.view.View;

public class c_2 {
    public c_2(View view, int kind) {}
}
