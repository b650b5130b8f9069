package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Stand-in for an attach-state listener the shrinker merged under this name (reached only from
 * TaskRunnable kind 22): attach goes to e, detach goes to r, when set.
 */
public final class u9 implements View.OnAttachStateChangeListener {
    public View.OnAttachStateChangeListener e;
    public View.OnAttachStateChangeListener r;

    @Override
    public void onViewAttachedToWindow(View view) {
        if (e != null) {
            e.onViewAttachedToWindow(view);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (r != null) {
            r.onViewDetachedFromWindow(view);
        }
    }
}
