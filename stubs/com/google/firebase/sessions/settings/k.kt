// Stand-in for a Firebase sessions inside (shrunk name): b is the empty settings value its settings
// DataStore falls back to after a CorruptionException (ResultMapper kind 19). The app reads none.
package com.google.firebase.sessions.settings

object k {
    @JvmField
    val b: Any? = null
}
