// Stand-in for an ExoPlayer analytics inside renamed by the shrinker (an event time).
package s6;

public class a_2 {
}
