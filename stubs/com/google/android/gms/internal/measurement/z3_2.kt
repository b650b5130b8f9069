// Stand-in for a renamed Play services inside: a holder that builds one instance on first use
// with the creator in c (c also carries other values in merged callers).
package com.google.android.gms.internal.measurement

class z3_2<A, T> {
    @JvmField
    var c: Any? = null

    @Volatile
    private var instance: T? = null

    @Suppress("UNCHECKED_CAST")
    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: (c as (A) -> T).invoke(arg).also { instance = it }
    }
}
