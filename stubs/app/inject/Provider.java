// Stand-in for Firebase components' shrunk Provider (library insides).
package app.inject;

public interface Provider {
    Object get();
}
