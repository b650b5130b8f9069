package it.sephiroth.android.library.xtooltip;

import android.graphics.Point;
import android.graphics.Typeface;
import android.view.View;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public final class j_2 {
    public Point a;
    public b_2 b;
    public CharSequence c;
    public View d;
    public int e;
    public int f;
    public Typeface g;
    public i_2 h;
    public boolean i;
}
