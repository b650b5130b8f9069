package app.webbrowser

import pl.obsalix.news.webview.WebBrowserFragment

/**
 * The client of the weather page: as the web browser's, and onPageFinished there replays a position
 * that came before the page was ready.
 */
class WeatherWebViewClient(fragment: WebBrowserFragment) : WebBrowserWebViewClient(fragment)
