// Stand-in for a Maps SDK interface under a shrunk name (library insides): only
// audio.control.AudioPlaybackController names it; none of its members are called.
package com.google.android.gms.internal.maps

interface zzg
