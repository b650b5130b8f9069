package androidx.work

import android.graphics.PorterDuff
import blending.BlendModeKind
import com.google.gson.Gson

/**
 * Shrunk library statics the app calls: the Gson that kotpref's Gson preferences use, and the
 * PorterDuff mode of a blend mode (androidx.core's tint compat below API 29).
 */
object k0_2 {
    @JvmField
    var a_3: Gson? = null

    @JvmStatic
    fun t(kind: BlendModeKind): PorterDuff.Mode? = if (kind == BlendModeKind.SRC_IN) PorterDuff.Mode.SRC_IN else null
}
