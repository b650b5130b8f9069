package v1

/** The load state of one end of a paged list (the shrinker calls it m_2). */
enum class LoadState {
    IDLE,
    LOADING,
    DONE,
    ERROR,
    RETRYABLE_ERROR,
}

typealias m_2 = LoadState
