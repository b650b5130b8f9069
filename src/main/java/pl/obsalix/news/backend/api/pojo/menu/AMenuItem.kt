/*
 * Holds one raw menu entry from JSON and checks it: common fields first, then the icon string is
 * mapped to a MenuIcon and the fields that icon needs are checked. The first failing check returns
 * its message and stops; null means valid. The public getters unwrap the raw values and assume
 * validation has passed.
 */
package pl.obsalix.news.backend.api.pojo.menu

import app.api.Validatable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient
import layout.MenuIcon
import app.log.Logger
import pl.obsalix.news.backend.api.pojo.channel.ALayout
import util.notNullAndNotBlank
import util.prefix

data class AMenuItem(
    @field:SerializedName("ident") private val rawIdent: String?,
    @field:SerializedName("title") private val rawTitle: String?,
    @field:SerializedName("type") private val rawType: String?,
    @field:SerializedName("version") private val rawVersion: String?,
    @field:SerializedName("icon") private val rawIcon: String?,
    @field:SerializedName("layout") private val rawLayout: ALayout?,
    @field:SerializedName("widgetUrl") private val rawWidgetUrl: String?,
    @field:SerializedName("widgetSearchUrl") private val rawWidgetSearchUrl: String?
): Validatable {
    /**
     * Set only by processAndValidate; reading it before that throws.
     */
    @Transient lateinit var icon: MenuIcon
    /**
     * The !! throws if the raw value is null, so ident and title are meant to be read only after a
     * successful validation.
     */
    val ident: String
        get() = rawIdent!!
    val title: String
        get() = rawTitle!!
    val layout: ALayout?
        get() = rawLayout
    val widgetUrl: String?
        get() = rawWidgetUrl
    val widgetSearchUrl: String?
        get() = rawWidgetSearchUrl
    val version: String?
        get() = rawVersion

    /**
     * Checks run in order and stop at the first failure, so an item with a blank title and an
     * unknown icon reports only the title problem.
     */
    override fun processAndValidate(): String? {
        (rawTitle notNullAndNotBlank "title")?.let { return it }
        (rawType notNullAndNotBlank "type" )?.let { return it }
        (rawIdent notNullAndNotBlank "ident")?.let { return it }
        (rawIcon notNullAndNotBlank "icon")?.let { return it }
        // The lookup is keyed by the icon value. An unknown one returns a message like the other
        // checks, so AMenu's log-and-skip loop skips the item.
        icon = MenuIcon.byIdent()[rawIcon!!] ?: return "No enum constant $rawIcon"
        // Exhaustive over the icons; each branch adds the checks that AMenu relies on when it
        // builds that icon's object.
        when(icon) {
            MenuIcon.HOME,
            MenuIcon.BOOK -> {
                (rawIdent notNullAndNotBlank "ident")?.let { return it }
                (rawVersion notNullAndNotBlank "version")?.let { return it }

            }
            MenuIcon.REELS -> {/*ALL OK*/}
            MenuIcon.WEATHER -> {
                (rawWidgetUrl notNullAndNotBlank "widgetUrl")?.let { return it }
                (rawWidgetSearchUrl notNullAndNotBlank "widgetSearchUrl")?.let { return it }
            }
            MenuIcon.CLOCK -> {
                // Layout is optional here: a null rawLayout skips validation and passes, while a
                // present but invalid layout is logged and fails the item.
                rawLayout?.processAndValidate()?.let {
                    Logger.root.warn(rawLayout?.prefix("Layout", it))
                    return it
                } ?: Unit
            }
        }
        return null
    }
}
