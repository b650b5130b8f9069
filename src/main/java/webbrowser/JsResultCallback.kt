package webbrowser

import android.webkit.ValueCallback
import app.log.Logger

/** Receives the result of a script the web browser ran in its page; it is only logged. */
class JsResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger.tree.debug("Script result: $value")
    }
}
