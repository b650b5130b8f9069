package on;

import android.location.Location;

/** Stand-in for a location result holder the shrinker renamed (reached only from DispatchTask kind 0): b is the location. */
public class g_2 {
    public Location b;
}
