package io.reactivex.internal.operators.single

import io.reactivex.functions.Function

/** RxJava's identity function under the shrinker's name (each single is its own source). */
class i_2 private constructor() : Function<Any, Any> {
    override fun apply(value: Any): Any = value

    companion object {
        @JvmField
        val INSTANCE = i_2()
    }
}
