// appcompat's ContextThemeWrapper as the shrinker named it (reached only from TaskRunnable kind
// 22): hands on to androidx.appcompat.view.ContextThemeWrapper.
package androidx.appcompat.view

import android.content.Context

class c_2(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
