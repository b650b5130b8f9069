// Stand-in for Guava's shrunk AbstractFuture insides (library insides reached only from
// app.dispatch.DispatchRunnable kinds 14 and 15).
package com.google.common.util.concurrent

open class g0_2 {
    open fun s(future: ListenableFuture<*>) {
    }

    open fun p(listener: com.google.common.collect.d0_2) {
    }
}
