// Stand-in for ExoPlayer's shrunk Log and Assertions helpers (library insides): s logs an error,
// k checks a state.
package p8

import android.util.Log

object a_2 {
    @JvmStatic
    fun k(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun s(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
