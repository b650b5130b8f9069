// Stand-in for an ExoPlayer inside renamed by the shrinker (a format change an analytics event carries).
package v6;

public class d_2 {
}
