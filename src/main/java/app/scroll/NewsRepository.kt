package app.scroll

import app.model.HasDesktopLink
import app.model.AUnknownWebPage as UnknownWebPage
import io.reactivex.Single
import location.NewsContentLoader
import news.service.ApiClient
import pl.obsalix.news.backend.pojo.NewsPlatform

/**
 * Loads the news a link points at, by the platform it comes from: a native article (IPLV3) from
 * contents-by-url, checked and completed by NewsContentLoader (with AUTODISCOVERY, content that
 * fails the check falls back to the link itself), an IPLV2 article from the article API, and a
 * WEBVIEW link as a plain web page.
 */
object NewsRepository {

    @Suppress("UNCHECKED_CAST")
    fun getNews(url: String, platform: NewsPlatform): Single<HasDesktopLink> = when (platform) {
        NewsPlatform.IPLV3, NewsPlatform.AUTODISCOVERY ->
            ApiClient.contentApiService.getNewsContentV3(ApiClient.contentApiToken, url).flatMap {
                NewsContentLoader(platform == NewsPlatform.AUTODISCOVERY, url).invoke(it) as Single<HasDesktopLink>
            }
        NewsPlatform.IPLV2 -> ApiClient.fetchArticle(url) as Single<HasDesktopLink>
        NewsPlatform.WEBVIEW -> Single.just(UnknownWebPage(url))
    }
}
