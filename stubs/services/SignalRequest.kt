// Stand-ins for Google Mobile Ads' signal-generation request insides (reached only from
// TaskRunnable kinds 2 and 9): just the members they touch; no ads are served here.
package services

class SignalRequest {
    @JvmField
    var signalFuture: SignalFuture? = null

    @JvmField
    var scheduledTask: Any? = null
}

class SignalFuture {
    @JvmField
    var e: Any? = null

    fun h() {
    }
}

class Tracker(@JvmField val source: Any?)
