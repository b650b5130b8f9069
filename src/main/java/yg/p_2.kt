package yg

/** A two-argument callback under the shrinker's name (the location-settings error handler). */
fun interface p_2 {
    fun f(p1: Any?, p2: Any?): Any?
}
