package io.reactivex.internal.observers

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** RxJava's ConsumerSingleObserver under the shrinker's name: success and error go to the two consumers. */
class h_2 private constructor(observer: ConsumerSingleObserver<Any?>) : SingleObserver<Any?> by observer, Disposable by observer {
    constructor(onSuccess: Consumer<in Any?>, onError: Consumer<in Throwable>) : this(ConsumerSingleObserver(onSuccess, onError))
}
