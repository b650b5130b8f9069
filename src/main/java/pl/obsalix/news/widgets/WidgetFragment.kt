/*
 * Tab fragment that embeds a WebBrowserFragment in a child container and forwards back presses and
 * refreshes to it. onReady chooses what to load: expanded mode hides the toolbar and loads the
 * weather search URL, a collapsed weather widget loads the widget URL, and any other widget type
 * logs an error and navigates up. Only the weather widget, whose type is matched
 * case-insensitively against "pogoda", gets the location-aware client.
 */
package pl.obsalix.news.widgets

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import app.functions.Callback2
import com.google.android.play.core.appupdate.b_2
import databinding.FragmentWidgetBinding
import app.callbacks.CallbackDispatcher
import app.news.handlers.ActionClickListener
import app.log.Logger
import navargs.WidgetArgs
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import pl.obsalix.news.webview.WebBrowserFragment
import pl.obsalix.news.webview.WebViewType
import toolbar.NewsToolbarHost
import ui.view.ViewUtils
import app.webbrowser.WebBrowserFragmentArgs

open class WidgetFragment :
  BaseTabFragment<FragmentWidgetBinding>(R.layout.fragment_widget) {

  val viewModel: WidgetArgs by navArgs()

  val clickHandler = CallbackDispatcher(this, 22)
  /**
   * Re-read from the child fragment manager in onReady, so a browser restored after recreation is
   * found again; replaced on each loadWebBrowser.
   */
  var webBrowserFragment: WebBrowserFragment? = null

  /**
   * Returns false when no browser child exists.
   */
  override fun handleBackPressed(): Boolean = webBrowserFragment?.handleBackPress() ?: false

  override fun refreshContent() {
    webBrowserFragment?.let { it.binding!!.webView.reload() }
  }

  override fun createBindingInflater(): Callback2
  = clickHandler

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.clickArea.setOnClickListener(ActionClickListener(this, 16))
  }

  fun loadWebBrowser(url: String, isSearchCity: Boolean, setWeatherClient: Boolean) {
    webBrowserFragment = ViewUtils.createWebBrowserFragment(
      WebBrowserFragmentArgs(
        url = url,
        setWeatherClient = setWeatherClient,
        isSearchCity = isSearchCity,
        webViewType = WebViewType.WIDGET
      )
    )
    // A commit after the state is saved would throw IllegalStateException, so in that case the
    // replace is skipped and only logged.
    if (!childFragmentManager.isStateSaved) {
      childFragmentManager.beginTransaction()
        .replace(R.id.webBrowserFragmentContainer, webBrowserFragment!!, null)
        .commit()
    } else {
      Logger.tree.info("Trying to call FragmentTransaction.commit() after onSaveInstanceState()")
    }
  }

  override fun onReady() {
    webBrowserFragment = childFragmentManager.findFragmentById(R.id.webBrowserFragmentContainer) as? WebBrowserFragment
    val isWeatherWidget = viewModel.widgetType.equals("pogoda", ignoreCase = true)
    if (isWeatherWidget) {
      binding!!.run {
        clickArea.visibility = View.GONE
        placeholder.visibility = View.GONE
        contentView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = 0 }
      }
    }

    if (viewModel.isExpanded) {
      NewsToolbarHost.get(this).hostView.visibility = View.GONE
      view?.updatePadding(top = 0)
      // Expanded mode passes isSearchCity true, so back presses are not consumed by WebView
      // history and the first location is not replayed.
      loadWebBrowser(service.menu.itemWeather.widgetSearchUrl, true, isWeatherWidget)
    } else {
      if (isWeatherWidget) {
        loadWebBrowser(service.menu.itemWeather.widgetUrl, false, isWeatherWidget)
      } else {
        Logger.tree.error("Widget is null for ${viewModel.widgetType}")
        b_2.f(requireView()).navigateUp()
      }
    }
  }

  /**
   * Base behaviour is to navigate up; NavigationRootWidgetFragment overrides this with a reload.
   */
  open fun showUpdateSnackbar() {
    b_2.f(requireView()).navigateUp()
  }
}
