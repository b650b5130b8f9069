// Stand-ins for androidx.webkit's shrunk WebMessageCompat and WebMessageListener (library insides
// reached only from app.delegate.MultiDelegate.onPostMessage).
package t2

import android.net.Uri
import android.webkit.WebView

class c_2 private constructor(@JvmField val data: String?, @JvmField val arrayBuffer: ByteArray?) {
    constructor(data: String?) : this(data, null)

    constructor(arrayBuffer: ByteArray) : this(null, arrayBuffer)
}

interface e_2 {
    fun onPostMessage(view: WebView, message: c_2, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: Any?)
}
