// Stand-in for a disk LRU cache's insides renamed by the shrinker (its journal writer, trimming and
// rebuild), reached only from the merged callable app.task.LazyTask kind 6.
package app.dispatch3;

public class CacheStore {
    public Object writer;
    public int pendingOperations;

    public void trim() {}

    public boolean needsRebuild() { return false; }

    public void rebuild() {}
}
