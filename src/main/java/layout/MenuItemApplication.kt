/*
 * Menu entry for an application, labelled by its title.
 */
package layout

data class MenuItemApplication(
    val title: String,
    val appName: String,
    val version: String,
) : Label() {
    override fun getLabel(): String = title
}
