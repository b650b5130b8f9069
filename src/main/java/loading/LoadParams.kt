package loading

/** A load of the page after (or before) the page of key. */
class LoadParams<K>(val key: K, val requestedLoadSize: Int)
