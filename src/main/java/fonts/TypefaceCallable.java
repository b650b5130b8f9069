/*
 * Runs FontRequestLoader.fetchFontSync with a stored key, context and style when called, for
 * example from an executor. caseIndex 0 wraps a single FontInfo in a one-element unmodifiable
 * list. Any other value passes the argument on as a ready ArrayList of fonts and turns any
 * Throwable into a -3 result.
 */
package fonts;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TypefaceCallable implements Callable {
    public final int caseIndex;
    public final Object argument;
    public final Context context;
    public final String familyName;
    public final int style;

    /**
     * familyName holds the cache key for fetchFontSync, and argument is a FontInfo or an
     * ArrayList, depending on caseIndex.
     */
    public TypefaceCallable(String str, Context context, Object obj, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.familyName = str;
        this.context = context;
        this.argument = obj;
        this.style = i;
    }

    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                int i = this.style;
                String str = this.familyName;
                Context context = this.context;
                FontInfo fontInfo = (FontInfo) this.argument;
                ArrayList arrayList = new ArrayList(1);
                // A null FontInfo throws NullPointerException here, and case 0 does not catch it.
                arrayList.add(Objects.requireNonNull(fontInfo));
                List unmodifiableList = Collections.unmodifiableList(arrayList);
                return FontRequestLoader.fetchFontSync(str, context, unmodifiableList, i);
            default:
                int styleValue = this.style;
                String cacheKey = this.familyName;
                Context appContext = this.context;
                try {
                    return FontRequestLoader.fetchFontSync(cacheKey, appContext, (ArrayList) this.argument, styleValue);
                } catch (Throwable e) {
                    return new FontResult(-3);
                }
        }
    }
}
