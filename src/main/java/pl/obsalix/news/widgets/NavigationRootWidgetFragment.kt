/*
 * Widget used as a navigation root: it hides the click area and, instead of navigating up, reloads
 * the embedded browser's start URL with history cleared after the load.
 */
package pl.obsalix.news.widgets

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import navargs.WidgetArgs as NavigationArgs

class NavigationRootWidgetFragment : WidgetFragment() {
  private val viewState: NavigationArgs by navArgs()

  override fun showUpdateSnackbar() {
    // The !! throws if no browser child has been loaded yet.
    val fragment = webBrowserFragment!!
    fragment.clearHistoryOnLoad = true
    fragment.binding!!.webView.loadUrl(fragment.startUrl)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.clickArea.visibility = View.INVISIBLE
  }
}
