/*
 * Hosts a WebView that loads the URL from its navigation arguments with the scheme forced to https
 * and an "av" query parameter added, with JavaScript, DOM storage and a bridge object named
 * "Android" enabled. Between onStart and onStop it listens to LocationTracker, and when the
 * weather client is chosen it stores each updated location and pushes it into the page as a
 * 'currentPositionSuccess' CustomEvent. The static onPageFinished, given the fragment, reveals the
 * WebView, hides the shimmer, clears history once if asked, and replays a location that arrived
 * before the first load finished.
 */
package pl.obsalix.news.webview

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.view.h1_2
import androidx.fragment.app.d1_2
import androidx.navigation.fragment.navArgs
import ads.tracking.Analytics
import app.functions.Callback2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.common.util.concurrent.j0
import databinding.FragmentWebBrowserBinding
import location.LocationEventType
import location.LocationListener
import location.LocationSettingsListener
import location.LocationTracker
import location.WeatherUpdateEvent
import app.log.Logger
import pl.obsalix.news.BaseFragment
import pl.obsalix.news.EnvironmentSwitcher
import pl.obsalix.news.R
import pl.obsalix.news.ReleaseChannel
import pl.obsalix.news.backend.AppPreferences
import app.scroll.ScrollListener
import app.theme.ColorParser as ThemeUtils
import util.WebViewHelper as WebViewUtils
import webbrowser.JsResultCallback
import app.webbrowser.WeatherWebViewClient
import app.webbrowser.WebBrowserAction
import app.webbrowser.WebBrowserFragmentArgs
import app.webbrowser.WebBrowserJsBridge
import info.ActivityResultHandler as WebBrowserResultCallback
import app.webbrowser.WebBrowserWebViewClient

class WebBrowserFragment : BaseFragment<FragmentWebBrowserBinding>(R.layout.fragment_web_browser),
  LocationListener, LocationSettingsListener {

  /**
   * Navigation arguments choosing the URL, the WebView client, search-city mode, toolbar padding
   * and the type reported to Analytics.
   */
  val viewState: WebBrowserFragmentArgs by navArgs()
  val eventSource = WebBrowserAction(this, 0)
  /**
   * Last location from a LOCATION_UPDATED event, kept only when setWeatherClient is true so
   * onPageFinished can replay it.
   */
  var lastLocation: Location? = null
  /**
   * Cleared by the first onPageFinished that sees a non-null lastLocation, so the replay happens
   * at most once per fragment instance.
   */
  var firstLocationPending = true
  var isLocationRequested = false
  @JvmField
  var clearHistoryOnLoad = false
  var scrollListener: ScrollListener? = null
  /**
   * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var startUrl: String

  override fun createBindingInflater(): Callback2 = eventSource

  /**
   * Both launchers are registered at construction, because registerForActivityResult must be
   * called before the fragment is created.
   */
  private val permissionLauncher = registerForActivityResult(d1_2(2), WebBrowserResultCallback(this, 0))

  private val settingsLauncher = registerForActivityResult(d1_2(4), WebBrowserResultCallback(this, 1))

  override fun requestLocationPermission() {
    permissionLauncher.launch(ACCESS_FINE_LOCATION)
  }

  override fun onLocationError(e: Exception) {
    com.bumptech.glide.f_2.m(this, e, settingsLauncher)
  }

  /**
   * Lazy, so only the client that onViewCreated picks is ever constructed.
   */
  private val defaultWebViewClient by lazy {
    WebBrowserWebViewClient(this)
  }

  private val locationWebViewClient by lazy {
    WeatherWebViewClient(this)
  }

  override fun onLocationStateChanged(event: WeatherUpdateEvent) {
    Logger.tree.debug("Location state changed: $event")
    // FETCHING_LOCATION shows the loading indicator; every other state hides it, and only
    // LOCATION_UPDATED also stores and forwards the location.
    when (event.state) {
      LocationEventType.FETCHING_LOCATION -> binding!!.loadingIndicator.visibility = View.VISIBLE
      LocationEventType.LOCATION_UPDATED -> {
        binding!!.loadingIndicator.visibility = View.GONE
            if (viewState.setWeatherClient) {
              // A null location in an update is ignored, and the previous lastLocation is kept.
              event.location?.let {
                lastLocation = it
                dispatchPosition(it)
              }
            }
          }

      else -> binding!!.loadingIndicator.visibility = View.GONE
    }
  }

  override fun onDestroyView() {
    binding!!.webView.destroy()
    super.onDestroyView()
  }

  override fun onPermissionRequired() {
    com.bumptech.glide.f_2.t(this, permissionLauncher)
  }

  /**
   * Returns true when the back press was consumed. In search-city mode it always returns false,
   * leaving back handling to the host; otherwise it steps back through WebView history.
   */
  fun handleBackPress(): Boolean =
            if (viewState.isSearchCity) {
              false
            } else {
              if (binding!!.webView.canGoBack()) {
                binding!!.webView.goBack()
                true
              } else false
            }

  override fun onLocationDisabled() {
    com.bumptech.glide.c_2.g(requireActivity()).show()
  }

  override fun onStart() {
    super.onStart()
    // Paired with removeListener in onStop, so location events reach the fragment only while it is
    // started.
    LocationTracker.addListener(this)
  }

  override fun onStop() {
    LocationTracker.removeListener(this)
    val activity = h1_2.a(requireContext())!!
    val manager = activity.getSystemService("input_method") as? InputMethodManager
    val currentFocus = activity.currentFocus
    // The keyboard is hidden only when both the input method service and a focused view exist.
    if (currentFocus != null && manager != null) {
      manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    j0.d(binding!!.root)
    // JavaScript is required by both the bridge and evaluateJavascript in dispatchPosition.
    with(binding!!.webView.settings) {
      javaScriptEnabled = true
      domStorageEnabled = true
    }
    requireContext().let { context ->
      if (ThemeUtils.isDarkMode(context)) {
        WebViewUtils.enableDarkMode(binding!!.webView)
      }
    }
    // The client is fixed when the view is created. setWeatherClient picks the location-aware
    // client.
    binding!!.webView.webViewClient = if (viewState.setWeatherClient) {
      locationWebViewClient
    } else {
      defaultWebViewClient
    }
    // Page scripts reach the bridge as window.Android.
    binding!!.webView.addJavascriptInterface(
      WebBrowserJsBridge(this, requireContext()), "Android"
    )
    binding!!.webView.onScrollListener = scrollListener
    if (AppPreferences.isLocalizationForWeatherEnabled) {
      LocationTracker.requestLastOrCurrentLocation(requireActivity(), this)
    } else {
      LocationTracker.dispatchEvent(WeatherUpdateEvent(LocationEventType.WEATHER_CITY_UPDATED, null))
      LocationTracker.stopLocationUpdates(requireActivity())
    }
    val parsedUrl = Uri.parse(viewState.url).buildUpon()
      .scheme("https")
      .appendQueryParameter("av", "1")
      .build().toString()
    startUrl = parsedUrl
    Logger.tree.debug("Load url $parsedUrl")
    binding!!.webView.loadUrl(startUrl)
    if (EnvironmentSwitcher.environment == ReleaseChannel.PROD) {
      val cookieManager: CookieManager = CookieManager.getInstance()
      val context = requireContext()
      val domain = context.getString(R.string.env_prod_domain)
      // The leading dot scopes the cookie to the domain and all its subdomains.
      val host = ".$domain"
      val key = "marketId"
      val cookieValue = context.getString(R.string.marketId)
      cookieManager.setCookie(host, "$key=$cookieValue")
      val cookies = cookieManager.getCookie(host)
      Logger.tree.debug("Set mobile cookies: %s", cookies)
    }
  }

  /**
   * Builds a CustomEvent whose detail mimics a geolocation Position. For latitude 52.23 and
   * longitude 21.01, the coords become {latitude:52.23, longitude:21.01}, written with Kotlin's
   * Double formatting.
   */
  fun dispatchPosition(ev: Location) {
    binding!!.webView.evaluateJavascript("var event = new window.CustomEvent('currentPositionSuccess', { detail: {position: {coords: {latitude:${ev.latitude}, longitude:${ev.longitude}}}}});\n" +
      "window.dispatchEvent(event);", JsResultCallback())
  }

  companion object {

    fun onPageFinished(fragment: WebBrowserFragment, view: WebView, url: String) {
      with(fragment) {
        // Runs once after a reload started by NavigationRootWidgetFragment, so history is cleared
        // only after the new start page has loaded.
        if (clearHistoryOnLoad) {
          clearHistoryOnLoad = false
          binding!!.webView.clearHistory()
        }
        // The WebView stays hidden behind the shimmer placeholder until the first page finishes.
        binding!!.webView.visibility = View.VISIBLE
        (binding!!.shimmer.shimmerLayout as ShimmerFrameLayout).visibility = View.GONE
        if (viewState.applyNewsToolbarPadding) {
          // The trailing "void 0" makes the javascript: URL evaluate to undefined, so the WebView
          // does not replace the page with the script's result.
          view.loadUrl("javascript:document.body.style.marginTop=\"${h1_2.d(view.context)}px\"; void 0")
        }
        Analytics.trackWebView(viewState.webViewType)
        lastLocation?.let {
          // firstLocationPending is cleared even in search-city mode, so the replay is skipped
          // there rather than deferred.
          if (firstLocationPending && !viewState.isSearchCity) {
            dispatchPosition(it)
          }
          firstLocationPending = false
        }
      }
    }
  }
}
