/*
 * Retrofit interface that issues a GET to "oembed" with url and theme query parameters and emits a
 * TwitterPostDetails through an RxJava Single.
 */
package app.services;

import pl.obsalix.news.backend.api.twitter.pojo.TwitterPostDetails;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface TwitterOembedApi {
    @GET("oembed")
    Single<TwitterPostDetails> fetchOembed(@Query("url") String url, @Query("theme") String theme);
}
