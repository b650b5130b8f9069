package v1

/** Which load of a paged list a state belongs to: the first one, or the start or end of the list (the shrinker calls it o_2). */
enum class LoadType {
    REFRESH,
    START,
    END,
}

typealias o_2 = LoadType
