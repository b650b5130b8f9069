package app.text

/** Text helpers of the news data. */
object StringUtils {
    /** Whether two links name the same page: compared without the scheme, a leading www. and a trailing slash. */
    @JvmStatic
    fun sameUrl(first: String?, second: String?): Boolean =
        first != null && second != null && pageKey(first) == pageKey(second)

    private fun pageKey(url: String) = url.trim().substringAfter("://").removePrefix("www.").trimEnd('/')
}
