package yg

/** Kotlin's Function0 under the shrinker's name: a value made on demand. */
interface a_2 : () -> Any?
