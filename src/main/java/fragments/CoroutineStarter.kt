package fragments

import androidx.fragment.app.Fragment
import pl.obsalix.news.MainActivity

/** The screens' way to their activity: every screen of the app is shown in MainActivity. */
object CoroutineStarter {
    @JvmStatic
    fun requireMainActivity(fragment: Fragment): MainActivity = fragment.requireActivity() as MainActivity

    @JvmStatic
    fun getMainActivity(fragment: Fragment): MainActivity = requireMainActivity(fragment)

    @JvmStatic
    fun mainActivity(fragment: Fragment): MainActivity = requireMainActivity(fragment)
}
