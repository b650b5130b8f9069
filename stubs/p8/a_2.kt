// Stand-in for ExoPlayer's shrunk Log helper (library insides): s logs an error.
package p8

import android.util.Log

object a_2 {
    @JvmStatic
    fun s(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
