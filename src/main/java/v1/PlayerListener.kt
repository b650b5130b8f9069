package v1

/** Told of the load states of a paged list (see PagedList.b). */
interface PlayerListener {
    fun onStateChanged(type: LoadType, state: LoadState, throwable: Throwable?)
}
