package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public class s_2 extends ImageView {
    public s_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
