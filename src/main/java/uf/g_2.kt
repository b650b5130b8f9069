package uf

import io.reactivex.Flowable

/** RxJava's Flowable statics under the shrinker's name: c is the buffer size. */
object g_2 {
    @JvmField
    val c: Int = Flowable.bufferSize()
}
