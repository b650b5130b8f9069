package it.sephiroth.android.library.xtooltip;

import android.view.View;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public final class q_2 implements View.OnAttachStateChangeListener {
    public final r tooltip;

    public q_2(r tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
