// Stand-in for an ExoPlayer inside renamed by the shrinker: device info a listener event carries.
package com.google.android.exoplayer2;

public class l {
}
