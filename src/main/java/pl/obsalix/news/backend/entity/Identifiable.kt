package pl.obsalix.news.backend.entity

/**
 * A database entity with a numeric id; ObjectBox assigns one on put when it is 0.
 */
interface Identifiable {
    var id: Long
}
