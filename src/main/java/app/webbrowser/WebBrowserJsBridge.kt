package app.webbrowser

import android.content.Context
import pl.obsalix.news.webview.WebBrowserFragment

/**
 * The object the web browser's pages reach as "Android". The app's code calls none of its methods
 * and the pages' own calls are not known here, so it offers none.
 */
class WebBrowserJsBridge(val fragment: WebBrowserFragment, val context: Context)
