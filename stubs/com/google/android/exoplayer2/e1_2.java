// Stand-in for an ExoPlayer inside renamed by the shrinker: a media item a listener event carries.
package com.google.android.exoplayer2;

public class e1_2 {
}
