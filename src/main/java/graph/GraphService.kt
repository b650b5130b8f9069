package graph

import io.reactivex.Single
import pl.obsalix.news.backend.api.instagram.pojo.InstagramPostDetails
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Graph API's oEmbed for Instagram posts; the token is "app id|client token".
 */
interface GraphService {
    @GET("v16.0/instagram_oembed")
    fun getPostDetails(@Query("url") url: String, @Query("access_token") accessToken: String): Single<InstagramPostDetails>
}
