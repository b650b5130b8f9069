package yg

/** A one-argument function (Kotlin's Function1) under the shrinker's name. */
interface l : (Any?) -> Any?
