// Stand-in: ActionDispatcher kind 10 comes from another version of the web browser screen, which
// fetched a page through its API service; this WebBrowserFragment has none and nothing creates
// kind 10. The fetch is handed on to the one fetch of a page by its address the app has, the
// article API.
package app.callbacks2

import io.reactivex.Single
import news.service.ApiClient
import pl.obsalix.news.webview.WebBrowserFragment

internal fun WebBrowserFragment.apiService(): ApiClient = ApiClient

internal fun ApiClient.fetch(url: String): Single<*> = fetchArticle(url)
