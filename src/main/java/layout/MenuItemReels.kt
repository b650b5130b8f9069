/*
 * Menu entry labelled by its title alone.
 */
package layout

data class MenuItemReels(
    val title: String,
) : Label() {
    override fun getLabel(): String = title
}
