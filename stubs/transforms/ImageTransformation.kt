// Stand-in for the image loader's picture transformation: AttachmentImageView.applyTransformation,
// which asks for it, is never set, so the picture is handed back unchanged.
package transforms

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class ImageTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap = source

    override fun key(): String = "ImageTransformation"
}
