// Stand-in for a Firebase components inside renamed by the shrinker (a deferred component's handler).
package ad;

public interface a_2 {
    void b(c_2 provider);
}
