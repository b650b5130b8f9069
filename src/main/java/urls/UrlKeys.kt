package urls

/** The key a news address is stored under among the seen news: the hash of the address. */
object UrlKeys {
    fun normalize(url: String): String = url.hashCode().toString()
}
