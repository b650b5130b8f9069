// Stand-in for Firebase Remote Config's file store insides (firebase-config is not served here):
// the file of one config namespace that app.feed.MultiTaskCallable reads, and the parser of its JSON.
package configstorage

import android.content.Context
import org.json.JSONObject

class ConfigFile(@JvmField val context: Context, @JvmField val fileName: String)

object RemoteConfigParser {
    /** The stored config container: the parsed JSON itself. */
    @JvmStatic
    fun parse(json: JSONObject): JSONObject = json
}
