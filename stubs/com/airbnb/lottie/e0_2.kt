// Stand-in for Lottie's shrunk composition task (library insides reached only from
// app.DispatchRunnable kind 14).
package com.airbnb.lottie

open class e0_2 {
    open fun c() {
    }
}
