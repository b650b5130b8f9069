package app.model

/**
 * url - widget URL
 * height - widget height
 */
data class WidgetData(val url: String, val height: Int)
