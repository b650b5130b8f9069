/*
 * Retrofit turns each method into an HTTP call whose body is read by the Gson response converter
 * that @GsonResponse selects. Each call returns an RxJava Single that emits one parsed body or an
 * error, and sends nothing until it is subscribed.
 */
package reels

import app.reels.AReelsResponse
import io.reactivex.Single
import pl.obsalix.news.backend.api.converter.factory.GsonResponse
import pl.obsalix.news.backend.api.pojo.reels.ACsrfToken
import pl.obsalix.news.backend.api.pojo.reels.AEmotionHash
import pl.obsalix.news.backend.api.pojo.reels.AReelEmotionsResponse
import pl.obsalix.news.backend.api.pojo.reels.ASetEmotionRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The reels service: the reels list in packs, emotion counts, the CSRF token and setting an emotion.
 */
interface ReelsApi {
    @GsonResponse
    @GET("reels/v1/list")
    fun getReels(@Query("packNo") packNo: Int, @Query("packSize") packSize: Int): Single<AReelsResponse>

    /**
     * When callers omit typeId, the query still carries typeId=4; passing a value replaces it.
     */
    @GsonResponse
    @GET("reels/v1/emotions")
    fun getEmotions(@Query("objectId") objectId: String, @Query("typeId") typeId: String = "4"): Single<AReelEmotionsResponse>

    @GsonResponse
    @GET("reels/v1/csrf")
    fun getCsrfToken(): Single<ACsrfToken>

    @GsonResponse
    @POST("reels/v1/emotion")
    fun setEmotion(@Body body: ASetEmotionRequest): Single<AEmotionHash>
}
