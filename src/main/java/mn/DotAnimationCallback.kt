package mn

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/**
 * Keeps a label's live dot blinking: when a run of the animation ends it starts again. The kind
 * tells which label registered it (0 editorial, 1 big editorial, 2 big function label).
 */
class DotAnimationCallback(val kind: Int) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        (drawable as? Animatable)?.start()
    }
}
