/*
 * Loads typefaces from a font provider and caches them. fetchFontSync first looks up the LRU cache
 * by the caller's key. On a miss it queries FontProvider and turns the query status and the
 * per-file results into a result code. On success it builds a Typeface, from all font families
 * with fallback on API 29+ or else from the first family only, and caches it. The executor, lock
 * and pendingRequests map are shared statics; FontResultConsumer drains pendingRequests under the
 * same lock.
 */
package fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import com.bumptech.glide.d_2;
import com.google.android.flexbox.c_2;
import com.squareup.picasso.q0_2;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import containers.LruCache;
import containers.SimpleArrayMap;

import graphics.TypefaceCompat;

import typeface.TypefaceFactory;

public abstract class FontRequestLoader {
    /**
     * Built typefaces, keyed by the string passed to fetchFontSync, with a capacity of 16.
     */
    public static final LruCache typefaceCache;
    /**
     * Runs font tasks one at a time on at most one worker thread.
     */
    public static final ThreadPoolExecutor executor;
    /**
     * Guards pendingRequests; FontResultConsumer reads and removes entries while holding it.
     */
    public static final Object lock;
    /**
     * Maps a request key to the list of ResultCallbacks waiting for that key's result.
     */
    public static final SimpleArrayMap pendingRequests;

    static {
        LruCache lruCache = new LruCache(16);
        typefaceCache = lruCache;
        q0_2 threadFactory = new q0_2(1);
        // With no core threads, a maximum of one and an unbounded deque, queued tasks run in order
        // on one thread.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        // Lets the idle worker exit after 10 seconds, so no thread lingers when there is no font
        // work.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new SimpleArrayMap(0);
    }

    /**
     * Joins each font's id with the style, separated by ";": fonts with ids "a" and "b" and style
     * 400 give "a-400;b-400".
     */
    public static String buildCacheKey(int i, List list) {
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < list.size(); index++) {
            sb.append(((FontInfo) list.get(index)).id);
            sb.append("-");
            sb.append(i);
            if (index < list.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * Returns a FontResult holding either a Typeface or a code: -1 if a provider package is
     * missing, -2 if the query status is 1, -3 on other failures, or a positive code from the font
     * files.
     */
    public static FontResult fetchFontSync(String str, Context context, List list, int i) {
        int resultCode;
        Typeface typeface;
        LruCache lruCache = typefaceCache;
        String traceSection = d_2.p("getFontSync");
        Trace.beginSection(traceSection);
        try {
            // A cache hit skips the provider query entirely.
            Typeface cached = (Typeface) lruCache.get(str);
            if (cached != null) {
                return new FontResult(cached);
            }
            try {
                c_2 familyResult = FontProvider.query(context, list);
                List fonts = familyResult.b;
                int statusCode = familyResult.a;
                // The first non-zero font result decides; negative ones become -3.
                if (statusCode == 0) {
                    // Status 0 means the query succeeded; only the first family's files are
                    // checked for per-file errors.
                    FontFileInfo[] fontFileInfoArr = (FontFileInfo[]) fonts.get(0);
                    if (fontFileInfoArr != null && fontFileInfoArr.length != 0) {
                        resultCode = 0;
                        for (FontFileInfo fontFileInfo : fontFileInfoArr) {
                            int fontResultCode = fontFileInfo.resultCode;
                            if (fontResultCode != 0) {
                                // For file codes {0, -4, 2} the loop stops at -4 and the code
                                // becomes -3; for {0, 2} it becomes 2.
                                resultCode = fontResultCode < 0 ? -3 : fontResultCode;
                                break;
                            }
                        }
                    } else {
                        // A missing or empty file array gives code 1.
                        resultCode = 1;
                    }
                } else if (statusCode != 1) {
                    // Any status other than 0 or 1 gives -3, and status 1 gives -2.
                    resultCode = -3;
                } else {
                    resultCode = -2;
                }
                if (resultCode != 0) {
                    return new FontResult(resultCode);
                }
                // The fallback builder needs API 29; older devices use only the first family even
                // when more are returned.
                if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                    TypefaceFactory impl = TypefaceCompat.INSTANCE;
                    String fallbackSection = d_2.p("TypefaceCompat.createFromFontInfoWithFallback");
                    // This nested trace section is closed in its own finally, so sections stay
                    // paired even if creation throws.
                    Trace.beginSection(fallbackSection);
                    try {
                        typeface = TypefaceCompat.INSTANCE.createFromFontInfoWithFallback(context, fonts, i);
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    FontFileInfo[] firstFonts = (FontFileInfo[]) fonts.get(0);
                    TypefaceFactory impl = TypefaceCompat.INSTANCE;
                    String createSection = d_2.p("TypefaceCompat.createFromFontInfo");
                    Trace.beginSection(createSection);
                    try {
                        typeface = TypefaceCompat.INSTANCE.createFromFontInfo(context, firstFonts, i);
                    } finally {
                        Trace.endSection();
                    }
                }
                // Only a built typeface is cached; a null one returns -3 and the next call queries
                // again.
                if (typeface != null) {
                    lruCache.put(str, typeface);
                    return new FontResult(typeface);
                }
                return new FontResult(-3);
            } catch (PackageManager.NameNotFoundException e) {
                return new FontResult(-1);
            }
        } finally {
            // Ends the outer getFontSync section on every return path, including the cache hit.
            Trace.endSection();
        }
    }
}
