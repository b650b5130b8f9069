// Stand-in for ExoPlayer's Loader.LoadErrorAction (shrunk under this package); the DONT_RETRY value
// of upstream.LoadErrorActions, returned only by net.SourceAdapter's DASH time-offset branch.
package com.google.android.gms.internal.ads

class b4_2
