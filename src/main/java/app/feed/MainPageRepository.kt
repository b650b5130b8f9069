/*
 * Holds the main page state: the ordered areas, their categories, the channels and the lookup maps
 * built from them. updateMainPage is the entry point that fills these fields, so areas,
 * autoRefreshAreas, activeChannels and findChannelById need it to have run first. Group order and
 * on/off switches come from DArea rows in the database through loadAreaKeys, which is applied
 * first to areas and then to channels. fetchMainPage composes the main-page request with callbacks
 * bound to this repository.
 */
package app.feed

import app.feed.FeedSource as ChannelFeed
import app.feed.FeedSource as SectionIdent
import weather.AirQualityIndex
import weather.ForecastWindow
import androidx.lifecycle.y0
import news.service.ApiClient
import section.SectionKey
import app.log.Logger
import app.api2.ApiClientFactory as RequestBuilder
import layout.Area
import app.callbacks2.ValueFactory as ResponseParser
import pl.obsalix.news.backend.api.pojo.AAppLogo
import pl.obsalix.news.backend.api.pojo.menu.AMenu
import pl.obsalix.news.backend.db.area.DArea
import app.callbacks.CallbackAdapter as RxFunction
import app.feed.MainPageFunction as RepositoryCallback
import session.SessionHolder
import storage.EntityBox
import java.util.WeakHashMap

class MainPageRepository(val database: y0) {

    var airQuality: AirQualityIndex? = null
    lateinit var refreshSession: SessionHolder

    lateinit var menu: AMenu
    lateinit var channels: List<SectionIdent>
    lateinit var sectionsById: LinkedHashMap<String, SectionIdent>
    var channelLoader: ChannelFeed? = null
    var selectedChannel: SectionIdent? = null
    var mainPageSource: MainPageSource? = null
    val reels: MainPageSource?
        get() = mainPageSource
    var sections: List<ForecastWindow>? = null

    /**
     * Keys are held weakly, so an entry disappears once its key is no longer reachable elsewhere;
     * channelCache exposes this same map under another name.
     */
    val sectionCache = WeakHashMap<Any, MutableMap<String, SectionIdent>>()
    val channelCache: WeakHashMap<Any, MutableMap<String, SectionIdent>>
        get() = sectionCache
    private lateinit var mainPageAreas: ArrayList<Area>
    var appLogo: AAppLogo? = null
    lateinit var categoriesByKey: LinkedHashMap<String, SectionKey>

    fun loadAreaKeys(mainPageAreas: List<Area>): ArrayList<GroupOrder> {
        // Stored areas define the group order; without them every group of the page is enabled
        @Suppress("UNCHECKED_CAST")
        val areaBox = database.t as EntityBox<DArea>
        // Areas or rows whose groupId is null are skipped on both paths. For example, stored rows
        // (g1 off, null, g2 on) give [GroupOrder(g1, false), GroupOrder(g2, true)].
        val dbAreas = areaBox.findAll()

        return if (dbAreas.isNotEmpty()) {
            ArrayList(dbAreas.mapNotNull {
                val groupId = it.getGroupId()
                if (groupId != null) {
                    GroupOrder(groupId, it.isEnabled())
                } else {
                    null
                }
            })
        } else {
            ArrayList(mainPageAreas.mapNotNull { area ->
                area.groupId?.let { groupId ->
                    GroupOrder(
                        groupId,
                        true
                    )
                }
            })
        }
    }

    val areas: List<Area>
        get() = mainPageAreas

    /**
     * Each read builds a new list; areas whose enabled is false or null are left out.
     */
    val autoRefreshAreas: ArrayList<Area>
        get() = ArrayList(areas.filter {
            it.enabled == true
        })

    val activeChannels: ArrayList<SectionIdent>
        get() = ArrayList(channels.filter {
            it.active
        })

    /**
     * Requests version 1 of the main page, then passes the request through g_2 and d_2, with
     * RepositoryCallback kinds 11 and 13 bound to this repository; run returns the object built by
     * d_2.
     */
    fun fetchMainPage() = run {
        val request = RequestBuilder.buildRequest(
            ApiClient.newService.getMainPage(ApiClient.newApiToken, 1),
            "v1/mainpage/v{version}",
            mapOf("version" to 1.toString()),
            ResponseParser(18)
        )
        val mappedRequest = io.reactivex.internal.operators.single.g_2(
            request,
            RxFunction(RepositoryCallback(this, 11), 19),
            1
        )
        io.reactivex.internal.operators.single.d_2(
            mappedRequest,
            RxFunction(RepositoryCallback(this, 13), 20),
            1
        )
    }

    fun updateMainPage(
        mainPageAreas: List<Area>,
        sections: List<SectionIdent>
    ) {
        // Ungrouped areas come first in input order, then grouped areas in stored order, then the
        // remaining groups. For example, input [A(null), B(g2), C(g1), D(g3)] with stored order g1
        // off, g2 on gives [A, C disabled, B enabled, D], and D keeps its own enabled value.
        val tmpAreas = ArrayList<Area>().apply {
            addAll(
                mainPageAreas.filter {
                    it.groupId == null
                })
            val groupedAreas = mainPageAreas.filter {
                it.groupId != null
            }.groupBy { it.groupId!! }.toMutableMap()
            // Grouped areas follow the stored group order, groups missing from it are appended
            loadAreaKeys(mainPageAreas).forEach { areaKey ->
                val groupAreas = groupedAreas[areaKey.groupId]
                if (groupAreas != null) {
                    groupAreas.forEach { area ->
                        area.enabled = areaKey.isEnabled
                        add(area)
                    }
                    // Removing the group keeps it out of the appended remainder, and a group id
                    // that appears twice in the stored order adds nothing the second time.
                    groupedAreas.remove(areaKey.groupId)
                }
            }
            addAll(groupedAreas.values.flatten())
        }
        this.mainPageAreas = tmpAreas
        val tmpCategories = ArrayList<SectionKey>()
        @Suppress("UNCHECKED_CAST")
        this.areas.forEach { tmpCategories.addAll(it.sections as List<SectionKey>) }
        // Category ids map to categories in area order; for a duplicate id the later category
        // replaces the value, but the key keeps its first position.
        categoriesByKey = tmpCategories.associateByTo(LinkedHashMap(), { it.id }) { it }
        Logger.log("mainPageAreas size: ${this.areas.size}")
        this.channels = run {
            val tmpSections = ArrayList<SectionIdent>()
            val sectionAdapters = sections.groupBy { it.groupId }.toMutableMap()
            // Channels are ordered by the same group order, read from the already reordered areas.
            // Channels whose groupId is not in that order are left out of channels.
            loadAreaKeys(areas).forEach {
                val groupSections = sectionAdapters.remove(it.groupId)
                groupSections?.forEach { sectionAdapter ->
                    sectionAdapter.active = it.isEnabled
                    tmpSections.add(sectionAdapter)
                }
            }
            tmpSections.toList()
        }
        sectionsById = channels.associateByTo(LinkedHashMap()) { it.sourceId }
    }

    /**
     * The areas order was saved: the stored order and switches are applied again to the areas and
     * their channels. selected are the areas switched on.
     */
    fun notifyAreasChanged(selected: List<Area>, all: List<Area>) {
        Logger.log("areas changed: ${selected.size} of ${all.size} on")
        // The current channels are passed back in, so channels must already be set or an
        // UninitializedPropertyAccessException is thrown; selected is used only in the log line.
        updateMainPage(all, channels)
    }

    /**
     * Searches the channels list rather than sectionsById and returns the first match.
     */
    fun findChannelById(id: String): SectionIdent? = channels.find { it.sourceId == id }

    /**
     * Searches the values of every cached map and returns null when no section has that id.
     */
    fun findSectionById(id: String): SectionIdent? =
        sectionCache.values
            .map { it.values }
            .flatten()
            .find { it.sourceId == id }
}
