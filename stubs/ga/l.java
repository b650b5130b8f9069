// Stand-in for an ExoPlayer inside renamed by the shrinker (a marker interface of the merged
// dispatcher app.sync.TaskDispatcher, whose library branches only it reaches).
package ga;

public interface l {
}
