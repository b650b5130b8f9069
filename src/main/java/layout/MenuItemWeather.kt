/*
 * Menu entry for weather, labelled by its title.
 */
package layout

data class MenuItemWeather(
    val title: String,
    val widgetUrl: String,
    val widgetSearchUrl: String,
) : Label() {
    override fun getLabel(): String = title
}
