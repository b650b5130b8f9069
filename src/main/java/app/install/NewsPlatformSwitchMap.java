/*
 * Maps each NewsPlatform ordinal to a case number from 1 to 4 for IPLV2, AUTODISCOVERY, IPLV3 and
 * WEBVIEW, in that order; any other constant keeps 0.
 */
package app.install;

import pl.obsalix.news.backend.pojo.NewsPlatform;

// Ordinal lookup table for switches over NewsPlatform.
public abstract class NewsPlatformSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$news$backend$pojo$NewsPlatform;

    static {
        int[] is = new int[NewsPlatform.values().length];
        // Each entry is guarded separately, so a constant missing at run time only leaves its own
        // slot 0 instead of failing class initialisation.
        try {
            is[NewsPlatform.IPLV2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[NewsPlatform.AUTODISCOVERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[NewsPlatform.IPLV3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[NewsPlatform.WEBVIEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$pl$obsalix$news$backend$pojo$NewsPlatform = is;
    }
}
