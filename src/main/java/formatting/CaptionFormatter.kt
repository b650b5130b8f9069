package formatting

/** A photo caption: the title, then the source, with one space between them when both are there. */
object CaptionFormatter {
    @JvmStatic
    fun join(title: String, subtitle: String): String = listOf(title, subtitle).filter { it.isNotEmpty() }.joinToString(" ")
}
