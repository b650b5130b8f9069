package facebook

import io.reactivex.Single
import pl.obsalix.news.backend.api.facebook.pojo.FacebookPostDetails
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Graph API's oEmbed for Facebook posts and videos; the token is "app id|client token".
 */
interface FacebookApi {
    @GET("v16.0/oembed_post")
    fun getPostDetails(@Query("url") url: String, @Query("access_token") accessToken: String): Single<FacebookPostDetails>

    @GET("v16.0/oembed_video")
    fun getVideoDetails(@Query("url") url: String, @Query("access_token") accessToken: String): Single<FacebookPostDetails>
}
