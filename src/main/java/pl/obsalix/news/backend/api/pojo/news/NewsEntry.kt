package pl.obsalix.news.backend.api.pojo.news

/**
 * A news list entry as the XML lists give it; every field may be missing.
 */
abstract class NewsEntry {
    abstract val rawId: String?
    abstract val contentType: NewsContentType?
    abstract val paramType: NewsParamType?
    abstract val titleRaw: String?
    abstract val rawLinkDesktop: String?
    abstract val imgSmallUrl: String?
    abstract val imgBigUrl: String?
    abstract val service: String?
    abstract val serviceName: String?
    abstract val dateLabel: String?
}
