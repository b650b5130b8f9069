package pl.obsalix.news.backend.api.pojo.news

/** The author of a list entry: the same JSON object as an entry's authors (name, url, attachment). */
typealias AuthorName = AAuthorData
