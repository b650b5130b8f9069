package it.sephiroth.android.library.xtooltip;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.WindowManager;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public final class l {
    public final Rect displayFrame;
    public final PointF arrowPoint;
    public final PointF centerPoint;
    public final PointF d;
    public final k g;
    public final WindowManager.LayoutParams h;
    public float a;
    public float b;

    public l(Rect displayFrame, PointF arrowPoint, PointF centerPoint, PointF contentPoint, k gravity,
            WindowManager.LayoutParams params) {
        this.displayFrame = displayFrame;
        this.arrowPoint = arrowPoint;
        this.centerPoint = centerPoint;
        this.d = contentPoint;
        this.g = gravity;
        this.h = params;
    }
}
