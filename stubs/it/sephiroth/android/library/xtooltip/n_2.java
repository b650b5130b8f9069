package it.sephiroth.android.library.xtooltip;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public final class n_2 {
    public static final int[] $SwitchMap$it$sephiroth$android$library$xtooltip$k = {1, 2, 3, 4, 5};
    public static final int[] $SwitchMap$it$sephiroth$android$library$xtooltip$k$ = {1, 3, 2, 4, 5};
    public static final int[] $SwitchMap$it$sephiroth$android$library$xtooltip$k$$ = {1, 2, 3, 4, 0};
}
