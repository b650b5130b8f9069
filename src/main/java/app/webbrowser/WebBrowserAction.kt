package app.webbrowser

import android.view.ViewGroup
import app.functions.Callback2
import databinding.FragmentWebBrowserBinding
import pl.obsalix.news.R
import pl.obsalix.news.webview.WebBrowserFragment

/**
 * The web browser screen's binding inflater (kind 0): inflates fragment_web_browser into the
 * container it is given and binds it.
 */
class WebBrowserAction(private val fragment: WebBrowserFragment, private val kind: Int) : Callback2 {
    override fun invoke(value: Any?): Any? =
        FragmentWebBrowserBinding.bind(fragment.layoutInflater.inflate(R.layout.fragment_web_browser, value as ViewGroup?, false))
}
