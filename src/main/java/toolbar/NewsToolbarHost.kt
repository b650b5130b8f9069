package toolbar

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout

/** The app bar above a screen: the first one in the activity's views, which an expanded widget hides. */
class NewsToolbarHost(val hostView: View) {
    companion object {
        @JvmStatic
        fun get(fragment: Fragment): NewsToolbarHost {
            val root = fragment.requireActivity().window.decorView
            return NewsToolbarHost(findAppBar(root) ?: View(fragment.requireContext()))
        }

        private fun findAppBar(view: View): View? {
            if (view is AppBarLayout) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) findAppBar(view.getChildAt(i))?.let { return it }
            }
            return null
        }
    }
}
