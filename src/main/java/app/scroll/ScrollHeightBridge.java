/*
 * Methods marked @JavascriptInterface can be called from page script once this object is
 * registered with a WebView; setHeight scales the reported height by display density and hands it
 * to the owning WebNewsView2.
 */
package app.scroll;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;

public final class ScrollHeightBridge
{
    public final WebNewsView2 owner;
    public final Context context;

    public ScrollHeightBridge(WebNewsView2 owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    /**
     * Receives the content height in CSS pixels and stores it in device pixels.
     */
    @JavascriptInterface
    public final void setHeight(float CSSContentHeight)
    {
        Resources res;
        res = this.context.getResources();
        DisplayMetrics linkMetrics = res.getDisplayMetrics();

        float zoom_1 = linkMetrics.density;
        // For example, 500 CSS pixels at density 2.0 become 1000 device pixels.
        float contentHeight = CSSContentHeight * zoom_1;
        // Android invokes JavaScript interface methods on a background bridge thread, not the main
        // thread, so this call runs there too.
        this.owner.setWebContentHeight(contentHeight);
    }
}
