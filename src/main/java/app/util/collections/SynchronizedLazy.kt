package app.util.collections

/** A value computed once, on its first read, under a lock (Kotlin's synchronized lazy). */
class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T> {
    private val lazyValue = lazy(initializer)

    override val value: T
        get() = lazyValue.value
}
