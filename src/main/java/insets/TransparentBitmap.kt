/*
 * Shares one 1x1 ARGB_8888 bitmap, cleared to fully transparent and created once with the
 * companion object.
 */
package insets

import android.graphics.Bitmap
import android.graphics.Canvas

abstract class TransparentBitmap {
    companion object {
        @JvmField
        val transparentBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawARGB(0x00, 0x00, 0x00, 0x00)
        }
    }
}
