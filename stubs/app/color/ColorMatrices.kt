// Stand-in for androidx.core's shrunk font request callback (library insides reached only from
// app.dispatch.DispatchRunnable kind 25): keeps the typeface it is given.
package app.color

import android.graphics.Typeface

class ColorMatrices {
    @JvmField
    var typeface: Typeface? = null

    fun applyTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }
}
