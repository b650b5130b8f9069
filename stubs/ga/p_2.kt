// Stand-in for the Facebook SDK's shrunk Logger.log (library insides reached only from
// app.DispatchRunnable kind 15): hands on to com.facebook.internal.Logger.
package ga

import com.facebook.internal.Logger

object p_2 {
    @JvmStatic
    fun i(behavior: t4.t_2, tag: String, format: String, vararg args: Any) {
        Logger.Companion.log(behavior, tag, format, *args)
    }
}
