// Stand-in for androidx.core's shrunk TypefaceCompat (library insides reached only from
// app.DispatchRunnable kind 12): builds no typeface from a stand-in font info.
package l0

import android.content.Context
import android.graphics.Typeface

class f_2 {
    fun c(context: Context, fonts: Array<r0.h_2>, style: Int): Typeface? = null

    companion object {
        @JvmField
        val a = f_2()
    }
}
