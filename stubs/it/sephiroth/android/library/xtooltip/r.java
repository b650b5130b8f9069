package it.sephiroth.android.library.xtooltip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public class r {
    public final WindowManager a;
    public boolean b;
    public final List<k> c = new ArrayList<>(Arrays.asList(k.values()));
    public boolean d;
    public boolean e;
    public int f = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
    public int g = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
    public m_2 i;
    public CharSequence j;
    public Point k_2 = new Point();
    public boolean l_2 = true;
    public int m;
    public b_2 n;
    public Typeface o;
    public int p = android.R.layout.simple_list_item_1;
    public int q = android.R.id.text1;
    public Object r;
    public ValueAnimator s;
    public boolean t;
    public int u;
    public boolean w;
    public boolean x;
    public int y;
    public int A;
    public s_2 B;
    public TextDrawable C;
    public WeakReference<View> D;
    public View E;
    public TextView F;
    public final ViewTreeObserver.OnPreDrawListener I = () -> true;
    public l J;

    public r(Context context, j_2 builder) {
        a = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        j = builder.c;
        n = builder.b;
        o = builder.g;
        A = builder.e;
        w = builder.i;
        if (builder.a != null) {
            k_2 = builder.a;
        }
        if (builder.d != null) {
            D = new WeakReference<>(builder.d);
        }
    }

    public void c(float x, float y) {
        if (E != null) {
            E.setTranslationX(x);
            E.setTranslationY(y);
        }
    }
}
