/*
 * Holds one channel entry as Gson parsed it, with every field nullable, and turns it into a
 * FeedSource. build dereferences the raw fields with !!, and the ALayout it passes on has its
 * template, colors and buttons type set only by the layout's own processAndValidate, which this
 * class's check calls.
 */
package pl.obsalix.news.backend.api.pojo.channel

import app.feed.ChannelSortOrder
import app.feed.FeedSource
import app.feed.LinkTarget
import com.google.gson.annotations.SerializedName
import com.google.common.util.concurrent.j0
import app.api.Validatable

class AChannel(
    @field:SerializedName("ident")
    private val rawIdent: String?,
    @field:SerializedName("version")
    private val rawVersion: String?,
    @field:SerializedName("title")
    private val rawTitle: String?,
    @field:SerializedName("groupIdent")
    private val rawGroupId: String?,
    @field:SerializedName("feedUrls")
    private val rawFeedUrls: List<String>?,
    @field:SerializedName("layout")
    private val rawLayout: ALayout?
) : Validatable {

    /**
     * Checks run in this order and the first non-null message is returned. Null means valid.
     * rawFeedUrls is not checked here.
     */
    override fun processAndValidate(): String? {
        j0.x(rawIdent, "ident").also { if (it != null) return it }
        j0.x(rawVersion, "version").also { if (it != null) return it }
        j0.x(rawTitle, "title").also { if (it != null) return it }
        j0.x(rawGroupId, "groupIdent").also { if (it != null) return it }
        j0.w(rawLayout, "layout").also { if (it != null) return it }
        // Reached only after every earlier check has passed. If the layout reports a message, that
        // message goes to j0.h together with the layout and the "Layout" label, and its result is
        // returned. Otherwise null marks the channel valid.
        return rawLayout!!.processAndValidate()?.let { j0.h(rawLayout, "Layout", it) }
    }

    /**
     * A null ident, title, layout, groupIdent or version throws NullPointerException here, while a
     * missing feedUrls list becomes an empty item list. The sort order feeds both the source type
     * and the LinkTarget, and the source is marked active after construction.
     */
    fun build(type: ChannelSortOrder) = FeedSource(
        sourceId = rawIdent!!,
        title = rawTitle!!,
        layout = rawLayout!!,
        items = rawFeedUrls.orEmpty(),
        groupId = rawGroupId!!,
        type = type,
        target = LinkTarget(type, rawVersion!!)
    ).apply { this.active = true }

    /**
     * Compares all six raw fields, including feedUrls, which validation ignores, so two channels
     * that differ only in their URL lists are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AChannel) return false

        if (rawIdent != other.rawIdent) return false
        if (rawVersion != other.rawVersion) return false
        if (rawTitle != other.rawTitle) return false
        if (rawGroupId != other.rawGroupId) return false
        if (rawFeedUrls != other.rawFeedUrls) return false
        if (rawLayout != other.rawLayout) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawIdent?.hashCode() ?: 0
        result = 31 * result + (rawVersion?.hashCode() ?: 0)
        result = 31 * result + (rawTitle?.hashCode() ?: 0)
        result = 31 * result + (rawGroupId?.hashCode() ?: 0)
        result = 31 * result + (rawFeedUrls?.hashCode() ?: 0)
        result = 31 * result + (rawLayout?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AChannel(rawIdent=$rawIdent, rawVersion=$rawVersion, rawTitle=$rawTitle, rawGroupId=$rawGroupId, rawFeedUrls=$rawFeedUrls, rawLayout=$rawLayout)"
}
