// Stand-ins for the Facebook SDK's shrunk Logger companion and Utility (library insides):
// l0_2 hands on to com.facebook.internal.Utility.
package o5

import com.facebook.internal.Utility
import org.json.JSONArray
import org.json.JSONObject

class c0_2 {
    companion object {
        @JvmField
        val d = c0_2()

        @JvmField
        val e = HashMap<String, String>()
    }
}

object l0_2 {
    @JvmStatic
    fun g(json: JSONObject): Map<String, Any> = Utility.convertJSONObjectToHashMap(json)

    @JvmStatic
    fun f(json: JSONArray): List<String> = Utility.convertJSONArrayToList(json)

    @JvmStatic
    fun I(value: String?): String? = Utility.coerceValueIfNullOrEmpty(value, "")

    @JvmStatic
    fun d(value: String?): String? = Utility.sha256hash(value)
}
