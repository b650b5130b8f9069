package androidx.lifecycle

/** The app's name for [MutableLiveData] (a name the shrinker gave it). */
open class f0_2<T> : MutableLiveData<T>()
