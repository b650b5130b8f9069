// Stand-in for Firebase Performance's URL connection instrumentation (not served here): returns
// the connection uninstrumented.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
