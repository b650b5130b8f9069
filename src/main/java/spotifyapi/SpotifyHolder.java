package spotifyapi;

import core.ApiProvider;

public final class SpotifyHolder {
  /**
   * Eagerly created singleton whose api field reuses ApiProvider.INSTANCE.
   */
  public final static SpotifyHolder instance = new SpotifyHolder();
  public final ApiProvider api = ApiProvider.INSTANCE;
}
