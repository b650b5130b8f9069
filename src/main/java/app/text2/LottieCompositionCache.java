package app.text2;

public final class LottieCompositionCache {

  public static final LottieCompositionCache instance = new LottieCompositionCache();
  public final w.i_2 cache = new w.i_2(20);

  public final com.airbnb.lottie.i_2 getComposition(String cacheKey) {
    // A null key returns null without consulting the cache.
    return cacheKey == null
        ? null
        : (com.airbnb.lottie.i_2) cache.get(cacheKey);
  }
}
