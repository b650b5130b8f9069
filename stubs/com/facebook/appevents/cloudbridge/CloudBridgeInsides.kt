// Stand-ins for the Facebook SDK's shrunk conversions-API (cloudbridge) insides that
// app.DispatchRunnable kind 15 runs: only library code posts that kind, so the enums hold just the
// entries it names, with the SDK's raw values, and the request queue keeps what it is given.
package com.facebook.appevents.cloudbridge

enum class b_2 { MOBILE_APP_INSTALL, CUSTOM, OTHER }

enum class t_2(private val raw: String) {
    USER_DATA("user_data"), APP_DATA("app_data"), CUSTOM_DATA("custom_data"), CUSTOM_EVENTS("custom_events");

    fun a(): String = raw
}

enum class d_2(private val raw: String) {
    USER_DATA("ud");

    fun a(): String = raw
}

enum class h_2(private val raw: String) {
    ;

    fun a(): String = raw
}

enum class w_2(private val raw: String) {
    EVENT_NAME("_eventName"), EVENT_TIME("_logTime");

    fun a(): String = raw
}

enum class r(private val raw: String) {
    EVENT_NAME("event_name"), EVENT_TIME("event_time");

    fun a(): String = raw
}

enum class s_2(private val raw: String) {
    ;

    fun a(): String = raw
}

enum class x_2(private val raw: String) {
    EVENT("event"), ACTION_SOURCE("action_source"), APP("app"), MOBILE_APP_INSTALL("MobileAppInstall"),
    INSTALL_EVENT_TIME("install_timestamp");

    fun a(): String = raw
}

class j_2(@JvmField val a: t_2, @JvmField val b: h_2?)

class i_2(@JvmField val a: t_2?, @JvmField val b: r)

object n_2 {
    @JvmField
    val a: Map<d_2, j_2> = HashMap()

    @JvmField
    val b: Map<w_2, i_2> = HashMap()

    @JvmField
    val c: Map<String, s_2> = HashMap()

    @JvmStatic
    fun a(value: Any, key: String): Any? = value
}

class p_2(@JvmField val events: List<Map<String, Any>>) {
    fun f(body: String?, code: Int) {
    }
}

object q_2 {
    @JvmField
    val a: Set<Int> = hashSetOf(200, 202)

    @JvmField
    val b: Set<Int> = hashSetOf(503, 504, 429)

    @JvmField
    var c: Credentials? = null

    @JvmField
    var d: MutableList<Map<String, Any>>? = null

    @JvmField
    var e = 0

    @JvmStatic
    fun b(): MutableList<Map<String, Any>> = d ?: ArrayList<Map<String, Any>>().also { d = it }

    class Credentials(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String)
}
