package initialloading

/** The first load of a paged source. */
class InitialLoadParams<K>(val requestedLoadSize: Int)
