// Stand-in for the font helper the shrinker renamed (reached only from TaskRunnable kind 22):
// hands on to ResourcesCompat.getFont.
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    @JvmStatic
    fun load(context: Context, fontId: Int): Typeface? = ResourcesCompat.getFont(context, fontId)
}
