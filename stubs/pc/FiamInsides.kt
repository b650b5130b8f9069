// Stand-ins for Firebase In-App Messaging display's shrunk insides (a provider interface and the
// logging helper): library code only.
package pc

import android.util.Log

interface n_2 {
    fun zza(): Any?
}

object f_2 {
    @JvmStatic
    fun a(message: String) {
        Log.d("FIAM.Display", message)
    }
}
