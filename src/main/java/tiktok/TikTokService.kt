package tiktok

import io.reactivex.Single
import pl.obsalix.news.backend.api.tiktok.pojo.TikTokPostDetails
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * TikTok's oEmbed: the embed markup of a video by its URL.
 */
interface TikTokService {
    @GET("oembed")
    fun fetchEmbed(@Query("url") url: String): Single<TikTokPostDetails>
}
