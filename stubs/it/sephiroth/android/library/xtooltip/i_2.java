package it.sephiroth.android.library.xtooltip;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public final class i_2 {
    public static final i_2 a = new i_2();
}
