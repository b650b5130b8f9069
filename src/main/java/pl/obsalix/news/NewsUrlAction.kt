package pl.obsalix.news

import app.fragments.currentNavController
import app.navigation2.NewsFragmentArgs
import app.navigator.navigateSafely

/** Opens the article at [url] on the current tab (run once the home tab is shown). */
class NewsUrlAction(val activity: MainActivity, val url: String) : () -> Unit {
    override fun invoke() {
        activity.supportFragmentManager.currentNavController()
            ?.navigateSafely(R.id.newsFragment, NewsFragmentArgs(url).toBundle())
    }
}
