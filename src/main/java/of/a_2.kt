package of

/** The ObjectBox box, under the name the shrinker gave it: the app's box wrapper. */
typealias a_2<T> = storage.EntityBox<T>
