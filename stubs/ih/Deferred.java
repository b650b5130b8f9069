// Stand-in for a coroutine Deferred as the privacy-sandbox adapter sees it (renamed by the shrinker).
package ih;

public interface Deferred {
    Object getCompleted();
}
