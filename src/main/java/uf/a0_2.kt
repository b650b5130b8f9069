package uf

import io.reactivex.Single
import io.reactivex.SingleObserver

/** RxJava's Single under the shrinker's name; d gives a single of the value (Single.just). */
abstract class a0_2 : Single<Any?>() {
    companion object {
        @JvmStatic
        fun d(value: Any?): a0_2 = object : a0_2() {
            override fun subscribeActual(observer: SingleObserver<in Any?>) = just<Any?>(value!!).subscribe(observer)
        }
    }
}
