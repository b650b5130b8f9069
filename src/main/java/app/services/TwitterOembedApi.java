package app.services;

import pl.obsalix.news.backend.api.twitter.pojo.TwitterPostDetails;

import retrofit2.http.GET;
import retrofit2.http.Query;

import uf.a0_2;

public interface TwitterOembedApi {
    /**
     * Retrofit GET on the relative path oembed, with url and theme sent as query parameters.
     */
    @GET("oembed")
    a0_2<TwitterPostDetails> fetchOembed(@Query("url") String url, @Query("theme") String theme);
}
