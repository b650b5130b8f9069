// Stand-in for an ExoPlayer inside renamed by the shrinker: a player state a listener event carries.
package c8;

public class PlayerState {
}
