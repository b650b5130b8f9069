/*
 * Holds the views of a channel list screen: inflate builds the layout and looks up its parts,
 * recycler gives the same list under a second name, and getRoot returns the frame.
 */
package pl.obsalix.news.list.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ChannelNewsRecyclerView
import pl.obsalix.news.view.component.HintView
import pl.obsalix.news.view.component.InfoView

/** The views of fragment_news_list (a channel list screen); newsRecycler is also read as recycler. */
class ListFragmentBinding(
    val container: FrameLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val newsRecycler: ChannelNewsRecyclerView,
    val errorView: InfoView,
    val hint: HintView,
) : ViewBinding {

    /**
     * Both names return one object, so code using either one works on the same list.
     */
    val recycler: ChannelNewsRecyclerView
        get() = newsRecycler

    override fun getRoot(): View = container

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListFragmentBinding {
            // attachToParent goes straight to LayoutInflater. When it is true and a parent is
            // given, the call returns the parent, so container is then the parent itself and must
            // be a FrameLayout.
            val root = inflater.inflate(R.layout.fragment_news_list, parent, attachToParent) as FrameLayout
            // No lookup is checked here. A view missing from the layout reaches a non-null
            // constructor parameter, and construction fails with a null-pointer error.
            return ListFragmentBinding(
                root,
                root.findViewById(R.id.swipeRefresh),
                root.findViewById(R.id.newsRecycler),
                root.findViewById(R.id.errorView),
                root.findViewById(R.id.hint),
            )
        }
    }
}
