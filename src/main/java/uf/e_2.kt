package uf

/** RxJava's CompletableSource under the shrinker's name. */
typealias e_2 = io.reactivex.CompletableSource
