/*
 * A single shared LRU cache that holds up to 20 Lottie compositions, keyed by string.
 */
package app.text2;

public final class LottieCompositionCache {

  public static final LottieCompositionCache instance = new LottieCompositionCache();
  public final androidx.collection.LruCache cache = new androidx.collection.LruCache(20);

  public final com.airbnb.lottie.LottieComposition getComposition(String cacheKey) {
    // A null key returns null without touching the cache, because LruCache rejects null keys.
    return cacheKey == null
        ? null
        : (com.airbnb.lottie.LottieComposition) cache.get(cacheKey);
  }
}
