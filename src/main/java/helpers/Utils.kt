package helpers

import android.content.Context
import androidx.work.Data

/**
 * Image addresses and WorkManager data bytes for the merged dispatch classes.
 */
object Utils {
    /**
     * The attachment's address template with the width the view was laid out at filled in for
     * "{width}"; a template without that mark is the address itself.
     */
    @JvmStatic
    fun buildImageUrl(context: Context, width: Int, template: String?): String? =
        template?.replace("{width}", width.toString())

    @JvmStatic
    fun dataToBytes(data: Data): ByteArray = data.toByteArray()
}
