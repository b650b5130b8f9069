/*
 * Sends a call to logcat only when its one-shot explicit tag is NEWSAPP_ADS; any other call is
 * dropped before formatting.
 */
package app.support2

import android.util.Log
import app.log.LogTree

class AdsLogTree : LogTree() {

    override fun isLoggable(tag: String?): Boolean {
        return tag == "NEWSAPP_ADS"
    }

    override fun write(tag: String?, priority: Int, message: String, t: Throwable?) {
        if (tag == "NEWSAPP_ADS") {
            Log.println(priority, tag, message)
        }
    }
}
