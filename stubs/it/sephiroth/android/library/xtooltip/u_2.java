package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public class u_2 extends ColorDrawable {
    public u_2(Context context, int style) {
        super(0x80000000);
    }
}
