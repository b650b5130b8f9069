package it.sephiroth.android.library.xtooltip;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public class TextDrawable extends ColorDrawable {
    public k l_2;
    public int j;
    public int k_2;
    public float g = 1f;
    public PointF i;

    public void a(Rect bounds) {
        setBounds(bounds);
    }
}
