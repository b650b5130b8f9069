// Stand-in for a Google datatransport inside renamed by the shrinker (an event's priority).
package e6;

public enum d_2 {
    DEFAULT
}
