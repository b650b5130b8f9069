// Stand-in for a Firebase components inside renamed by the shrinker (a component provider).
package ad;

public interface c_2 {
    Object get();
}
