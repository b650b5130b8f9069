package news.service

import app.model.AUnknownWebPage as UnknownWebPage
import androidx.navigation.NavDeepLink

class RouteFactory(val uriPattern: String, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        // Modes 0 and 1 both build an UnknownWebPage; any other mode yields a NavDeepLink.
        when (mode) {
            0 -> {
                return UnknownWebPage(uriPattern)
            }
            1 -> {
                return UnknownWebPage(uriPattern)
            }
            else -> {
                return NavDeepLink(uriPattern)
            }
        }
    }
}
