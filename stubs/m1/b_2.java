// Stand-in for a library inside renamed by the shrinker: a callback with one no-argument call,
// implemented by the merged dispatcher app.sync.TaskDispatcher.
package m1;

public interface b_2 {
    void f();
}
