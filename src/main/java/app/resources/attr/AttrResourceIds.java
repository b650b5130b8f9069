/*
 * Holds integer ids for attribute resources such as font settings, alpha and lStar. Most are
 * compile-time constants. alpha, lStar and nestedScrollViewStyle are blank finals, so they are not
 * constant expressions and cannot be used as switch case labels.
 */
package app.resources.attr;

public abstract class AttrResourceIds {

    public static final int alpha;

    public static final int font = 2130969217;

    public static final int fontProviderAuthority = 2130969219;

    public static final int fontProviderCerts = 2130969220;

    public static final int fontProviderFallbackQuery = 2130969221;

    public static final int fontProviderFetchStrategy = 2130969222;

    public static final int fontProviderFetchTimeout = 2130969223;

    public static final int fontProviderPackage = 2130969224;

    public static final int fontProviderQuery = 2130969225;

    public static final int fontProviderSystemFontFamily = 2130969226;

    public static final int fontStyle = 2130969227;

    public static final int fontVariationSettings = 2130969228;

    public static final int fontWeight = 2130969229;

    public static final int lStar;

    public static final int nestedScrollViewStyle;

    public static final int queryPatterns = 2130969764;

    public static final int shortcutMatchRequired = 2130969858;

    public static final int ttcIndex = 2130970182;

    static {
        // Each blank final must be assigned exactly once, here, when the class is initialized, or
        // the class does not compile.
        alpha = 2130968636;
        lStar = 2130969364;
        nestedScrollViewStyle = 2130969677;
    }

}
