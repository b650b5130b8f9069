package app.model

/**
 * The gadget beside a badge's text, by the gadgetType the backend sends.
 */
enum class IndicatorStyle(val apiName: String) {
    NONE("none"),
    ANIMATED_DOT("animated_dot");

    companion object {
        private val byApiName: Map<String?, IndicatorStyle> = entries.associateBy { it.apiName }

        fun getMapByApiName(): Map<String?, IndicatorStyle> = byApiName
    }
}
