package settings

/**
 * The text size the reader picks in the toolbar's font dialog. The order matches the rows of
 * R.array.fontSizeTypes; each size scales the layouts' text sizes by its multiplier.
 */
enum class FontSize(private val scale: Float) {
    SMALL(0.85f),
    NORMAL(1.0f),
    LARGE(1.2f),
    XLARGE(1.4f);

    fun multiplier(): Float = scale
}
