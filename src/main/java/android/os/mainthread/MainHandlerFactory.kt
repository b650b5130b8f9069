/*
 * Builds a Handler whose messages are asynchronous for a given Looper. On API 28 and later it
 * calls Handler.createAsync by reflection; below that it uses the three-argument constructor, and
 * falls back to a plain Handler if that constructor is absent. The companion wraps such a handler
 * for the main looper in a HandlerDispatcher.
 */
package android.os.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandlerFactory {
    companion object {
        /**
         * runCatching turns any failure while building the dispatcher into a null factory, so
         * initializing the class never throws.
         */
        private val factory: HandlerDispatcher? = runCatching {
            HandlerDispatcher(createAsyncHandler(Looper.getMainLooper()), invokeImmediately = false)
        }.getOrNull()

        @Volatile private var choreographer: Choreographer? = null

        // Creates a Handler that posts its messages asynchronously.
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Only NoSuchMethodException leads here, and this handler posts ordinary
                // synchronous messages.
                Handler(looper)
            }
    }
}
