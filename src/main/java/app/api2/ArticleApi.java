/*
 * Retrofit calls that each emit one String: getObject sends the key and URL as query parameters,
 * while getLocation uses an absolute URL that bypasses the base URL.
 */
package app.api2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

/**
 * The Article API interface
 */
public interface ArticleApi {
    @GET("articleSg/v7/getObject")
    Single<String> getObject(@Query("api-key") String apiKey, @Query("url") String url);

    @GET("https://geolocation.example/whois.html")
    Single<String> getLocation();
}
