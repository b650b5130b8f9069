package fragments

import androidx.fragment.app.Fragment
import com.google.common.util.concurrent.j0
import layout.Template
import pl.obsalix.news.MainActivity

/** The screens' helpers: their activity (every screen of the app is shown in MainActivity) and the channel lists' layout. */
object CoroutineStarter {
    @JvmStatic
    fun requireMainActivity(fragment: Fragment): MainActivity = fragment.requireActivity() as MainActivity

    @JvmStatic
    fun getMainActivity(fragment: Fragment): MainActivity = requireMainActivity(fragment)

    @JvmStatic
    fun mainActivity(fragment: Fragment): MainActivity = requireMainActivity(fragment)

    /** The ads a channel list shows, one for each of its ad positions. */
    @JvmStatic
    fun defaultAdItems(): List<Any> = listOf(j0.c, j0.d)

    /** Whether the list row at [position] is one of the template's big entries (its span); a title row is not. */
    @JvmStatic
    fun isBigItem(position: Int, template: Template, hasTitle: Boolean): Boolean {
        val offset = if (hasTitle) 1 else 0
        if (hasTitle && position == 0) return false
        return position - offset + 1 in 1..template.span
    }
}
