package spotifyapi;

import pl.obsalix.news.backend.api.spotify.pojo.SpotifyPostDetails;

import retrofit2.http.GET;
import retrofit2.http.Query;

import uf.a0_2;

/**
 * The Spotify API interface
 */
public interface SpotifyOEmbedApi {
  /**
   * A relative path, so it resolves against the Retrofit base URL.
   */
  @GET("oembed")
  a0_2<SpotifyPostDetails> getOEmbed(@Query("url") String spotifyUrl);
}
