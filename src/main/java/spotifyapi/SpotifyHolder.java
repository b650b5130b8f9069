package spotifyapi;

import app.spotify.SpotifyApi;

public final class SpotifyHolder {
  /**
   * Eagerly created singleton whose api field reuses SpotifyApi.INSTANCE.
   */
  public final static SpotifyHolder instance = new SpotifyHolder();
  public final SpotifyApi api = SpotifyApi.INSTANCE;
}
