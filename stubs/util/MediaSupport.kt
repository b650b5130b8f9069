// Stand-ins for ExoPlayer's Util / Assertions / FileTypes helpers (renamed by the shrinker;
// reached only from TaggedHolder's media branches).
package util

import android.net.Uri
import android.os.Build

object Platform {
    @JvmField
    val sdkInt = Build.VERSION.SDK_INT
}

object MediaSupport {
    @JvmStatic
    fun inferFileTypeFromMimeType(mimeType: String?): Int = -1

    @JvmStatic
    fun inferFileTypeFromUri(uri: Uri): Int = -1

    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        require(expression)
    }
}
