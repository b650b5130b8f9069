package layout

/**
 * A row the app adds to an area of the home page itself (Area.injectItem). AArea gives it to the
 * first area whose id is one of [areaIds].
 */
enum class SectionType(private val ids: List<String>) {
    /** The weather card: the second row of the top area. */
    WEATHER(listOf("top"));

    fun areaIds(): List<String> = ids
}
