/*
 * A Kotpref singleton that stores one DynamicMessageData object and an int id.
 */
package pl.obsalix.rodo.dynamic.pref

import androidx.work.k0_2
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.gsonpref.b_2
import com.google.gson.Gson
import pl.obsalix.rodo.dynamic.DynamicMessageData
import com.google.gson.reflect.TypeToken

object BoardPref : KotprefModel() {

    /**
     * The anonymous TypeToken subclass keeps the generic type available at runtime and passes it
     * to b_2.
     */
    var prefDynamicMessageData: DynamicMessageData? by b_2(object : TypeToken<DynamicMessageData>() {}.type)

    /**
     * The id reads as 0 until something is stored under its fixed key.
     */
    var prefBoardDataAcceptedId: Int by intPref(default = 0, key = "sDynamicBoardDataAcceptedId")

    init {
        k0_2.a_3 = Gson()
    }
}
