/*
 * Builds the menu from deserialized items: each AMenuItem validates itself, invalid ones are
 * logged and dropped, and the rest are turned into layout objects by icon. Each object is stored
 * both in a per-icon field and in itemMap, so processAndValidate must run before those fields are
 * read. It returns an error message, or null on success.
 */
package pl.obsalix.news.backend.api.pojo.menu

import app.api.Validatable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient
import layout.MenuIcon
import layout.MenuItemApplication
import layout.MenuItemLatest
import layout.MenuItemReels
import layout.MenuItemWeather
import app.log.Logger

data class AMenu(
    @field:SerializedName("items") private val rawMenuItems: List<AMenuItem>? = null
): Validatable {
    /**
     * These lateinit fields are set only when a valid item with the matching icon arrives, and
     * stay unset otherwise.
     */
    @Transient lateinit var itemHome: MenuItemApplication
    @Transient var clockItem: MenuItemLatest? = null
    @Transient var reelsItem: MenuItemReels? = null
    @Transient lateinit var itemBook: MenuItemApplication
    @Transient lateinit var itemWeather: MenuItemWeather
    /**
     * Keyed by icon, so a second valid item with the same icon replaces the first here and in its
     * field; it holds only objects that were actually built.
     */
    @Transient val itemMap = mutableMapOf<MenuIcon, Any>()

    override fun processAndValidate(): String? {
        // A null or empty list fails at once, before any item is checked.
        if (rawMenuItems == null || rawMenuItems.isEmpty()) return "Field items must not be empty"
        val menuItemList = mutableListOf<AMenuItem>()
        // Invalid items are logged and skipped, valid ones are collected
        rawMenuItems.forEach { rawMenuItem ->
            rawMenuItem.processAndValidate()?.let {
                Logger.root.warn("Menu item $rawMenuItem is not valid, reason [$it]")
            }?.run { return@run } ?: menuItemList.add(rawMenuItem)
        }
        menuItemList.forEach {
            val type = it.icon
            when(type) {
                MenuIcon.HOME -> {
                    // version is non-null here because AMenuItem validation requires it for HOME
                    // and BOOK.
                    itemHome = MenuItemApplication(it.title, it.ident, it.version!!)
                    itemMap += type to itemHome
                }
                MenuIcon.REELS -> {
                    reelsItem = MenuItemReels(it.title)
                    itemMap += type to reelsItem!!
                }
                MenuIcon.BOOK -> {
                    itemBook = MenuItemApplication(it.title, it.ident, it.version!!)
                    itemMap += type to itemBook
                }
                MenuIcon.CLOCK -> {
                    // Item validation lets a CLOCK item with no layout pass, so the missing layout
                    // is caught here and only that item is skipped.
                    val layout = it.layout ?: run {
                        Logger.root.warn("Menu item $it has no layout, skipped")
                        return@forEach
                    }
                    clockItem = MenuItemLatest(it.title, layout)
                    itemMap += type to clockItem!!
                }
                MenuIcon.WEATHER -> {
                    // Both widget URLs are non-null here because AMenuItem validation requires
                    // them for WEATHER.
                    itemWeather = MenuItemWeather(it.title, it.widgetUrl!!, it.widgetSearchUrl!!)
                    itemMap += type to itemWeather
                }
            }
        }
        // Fails only when nothing was built: three invalid items, or a single CLOCK item without
        // layout, give this error, while one valid REELS item is enough to succeed.
        return if (itemMap.isEmpty()) "Valid menu list can't be empty" else null
    }
}
