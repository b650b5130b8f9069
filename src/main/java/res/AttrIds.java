/*
 * Holds attribute resource ids as int constants under readable names, in an abstract class used
 * only for its static fields.
 */
package res;

public abstract class AttrIds {
    public static final int alpha = 2130968636;
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130969217;
    public static final int fontProviderAuthority = 2130969219;
    public static final int fontProviderCerts = 2130969220;
    public static final int fontProviderFetchStrategy = 2130969222;
    public static final int fontProviderFetchTimeout = 2130969223;
    public static final int fontProviderPackage = 2130969224;
    public static final int fontProviderQuery = 2130969225;
    public static final int fontStyle = 2130969227;
    public static final int fontVariationSettings = 2130969228;
    public static final int fontWeight = 2130969229;
    public static final int keylines = 2130969363;
    public static final int layout_anchor = 2130969388;
    public static final int layout_anchorGravity = 2130969389;
    public static final int layout_behavior = 2130969390;
    public static final int layout_dodgeInsetEdges = 2130969439;
    public static final int layout_insetEdge = 2130969452;
    public static final int layout_keyline = 2130969453;
    public static final int statusBarBackground = 2130969936;
    public static final int ttcIndex = 2130970182;

    static {
        // Because coordinatorLayoutStyle is set here rather than by a constant initializer, it is
        // not a compile-time constant: other classes read it from this class at run time, while
        // the other fields are copied into callers when they compile, so changing those needs
        // callers recompiled.
        coordinatorLayoutStyle = 2130968986;
    }
}
