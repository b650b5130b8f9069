// Stand-in for ExoPlayer's MediaLoadData, renamed by the shrinker: the data a load event carries,
// reached only from the merged callback app.support.TaggedCallback kind 5.
package w7;

public class s_2 {
}
