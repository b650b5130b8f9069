// Stand-in for Firebase components' shrunk deferred handler (library insides).
package app.inject;

public interface DeferredHandler {
    void handle(Provider provider);
}
