package pl.obsalix.news.channel

import androidx.core.widget.NestedScrollView
import pl.obsalix.news.R
import pl.obsalix.news.toolbar.ObsalixAppBarLayout

/**
 * The app bar lies flat while the channels list is at its top (ChannelsFragment flattens it) and
 * is raised once the list scrolls.
 */
class ScrollListener(private val fragment: ChannelsFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.requireActivity().findViewById<ObsalixAppBarLayout>(R.id.appBarLayout).elevation =
            if (scrollY > 0) fragment.resources.getDimension(com.google.android.material.R.dimen.design_appbar_elevation) else 0f
    }
}
