package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.widget.FrameLayout;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public class m_2 extends FrameLayout {
    public final r tooltip;

    public m_2(r tooltip, Context context) {
        super(context);
        this.tooltip = tooltip;
    }

    public boolean isMeasureAllChildren() {
        return getMeasureAllChildren();
    }
}
