/*
 * Hosts a web page in a child WebBrowserFragment, with the news toolbar above it. onViewCreated
 * reuses a child already in the container or creates one for args.url and adds it. It then makes
 * this fragment the child's scroll listener, so scrolling shifts the toolbar through
 * updateToolbarOffset. Back presses are offered to the child first.
 */
package pl.obsalix.news.news

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.view.ViewUtils.Companion.createWebBrowserFragment
import app.callbacks.CallbackDispatcher
import app.functions.Callback2
import extensions.mainActivity
import app.navigation2.NewsWebBrowserFragmentArgs
import app.scroll.ScrollListener
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import pl.obsalix.news.toolbar.NewsToolbarView
import pl.obsalix.news.webview.WebBrowserFragment
import scrolling.updateToolbarOffset
import viewbinding.NewsWebBrowserBinding
import app.webbrowser.WebBrowserFragmentArgs

class NewsWebBrowserFragment :
    BaseTabFragment<NewsWebBrowserBinding>(R.layout.fragment_news_web_browser), ScrollListener {

    /**
     * Found or created in onViewCreated, and null before that.
     */
    var webBrowserFragment: WebBrowserFragment? = null

    private val backHandler = Callback2 { findNavController().navigateUp() }

    val args: NewsWebBrowserFragmentArgs by navArgs()

    override fun handleBackPressed(): Boolean {
        // Returns false when there is no child or the child does not consume the press.
        return webBrowserFragment?.handleBackPress() ?: false
    }

    override fun onScrolled(dy: Int, totalDy: Int) {
        val activity = mainActivity()
        // dy is the latest scroll change and totalDy the running total, and both are passed on to
        // offset the toolbar.
        updateToolbarOffset(activity, binding.toolbarInclude.toolbar as NewsToolbarView, dy, totalDy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Share and read-aloud are hidden, since this screen shows a plain web page.
        com.google.common.util.concurrent.j0.d(binding.contentLayout, true)
        (binding.toolbarInclude.toolbar as NewsToolbarView).binding.toolbarShare.visibility = View.GONE
        (binding.toolbarInclude.toolbar as NewsToolbarView).binding.readToMeGroup.visibility = View.GONE
        webBrowserFragment =
            childFragmentManager.findFragmentById(R.id.webBrowserFragmentContainer) as? WebBrowserFragment
        if (webBrowserFragment == null) {
            webBrowserFragment = createWebBrowserFragment(WebBrowserFragmentArgs(args.url, false))
            // The commit is asynchronous, but the local reference is already set, so the listener
            // below can be assigned immediately.
            childFragmentManager.beginTransaction()
                .add(R.id.webBrowserFragmentContainer, webBrowserFragment!!)
                .commit()
        }
        // Assigned on every view creation, whether the child was reused or just created.
        webBrowserFragment!!.scrollListener = this
    }

    override val backCallback: Callback2
        get() = backHandler

    override val screenConfig: Callback2 = CallbackDispatcher(this, 17)

    override fun isBackHandled(): Boolean {
        return false
    }
}
