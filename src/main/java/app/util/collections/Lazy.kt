package app.util.collections

/** A value computed on first read (the form TaggedHolder's nav-args kind and SerializableLazy give). */
interface Lazy<out T> {
    val value: T
}
