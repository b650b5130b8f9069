// Stand-in for ExoPlayer's LoadEventInfo, renamed by the shrinker, reached only from the merged
// callback app.support.TaggedCallback.
package w7;

public class n_2 {
}
