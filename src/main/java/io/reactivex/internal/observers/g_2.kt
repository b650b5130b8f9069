package io.reactivex.internal.observers

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/** RxJava's CallbackCompletableObserver under the shrinker's name: an error goes to the consumer, completion to the action. */
class g_2 private constructor(observer: CallbackCompletableObserver) : CompletableObserver by observer, Disposable by observer {
    constructor(onError: Consumer<in Throwable>, onComplete: Action) : this(CallbackCompletableObserver(onError, onComplete))
}
