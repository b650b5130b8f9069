/*
 * Retrofit interface that GETs the relative path oembed with the Spotify URL as a query parameter,
 * emitting one SpotifyPostDetails.
 */
package spotifyapi;

import pl.obsalix.news.backend.api.spotify.pojo.SpotifyPostDetails;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

/**
 * The Spotify API interface
 */
public interface SpotifyOEmbedApi {
  @GET("oembed")
  Single<SpotifyPostDetails> getOEmbed(@Query("url") String spotifyUrl);
}
