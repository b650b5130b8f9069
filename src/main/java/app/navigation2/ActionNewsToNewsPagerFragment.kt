/*
 * Describes the navigation action from a news screen to the news pager. a() writes the same five
 * keys that NewsPagerFragmentArgs.fromBundle reads, filling in fixed values for channelId,
 * sectionId and screenName.
 */
package app.navigation2

import android.os.Bundle
import pl.obsalix.news.R
import r1.x_2

class ActionNewsToNewsPagerFragment(
        val categoryChannelId: String?,
        val newsId: String
) : x_2 {
    override fun b() = R.id.action_newsFragment_to_newsPagerFragment

    override fun a() = Bundle().apply {
        // channelId and sectionId are written as null values rather than left out, because
        // fromBundle throws when either key is absent.
        putString("channelId", null)
        putString("sectionId", null)
        putString("categoryChannelId", categoryChannelId)
        putString("newsId", newsId)
        putString("screenName", "null")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionNewsToNewsPagerFragment) return false
        if (categoryChannelId != other.categoryChannelId) return false
        if (newsId != other.newsId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null categoryChannelId hashes to 0 through Kotlin's nullable hashCode, so this line
        // does not throw.
        var result = categoryChannelId.hashCode()
        result = 31 * result + newsId.hashCode()
        result = 31 * result + "null".hashCode()
        return result
    }

    override fun toString() =
        "ActionNewsFragmentToNewsPagerFragment(channelId=null, sectionId=null, categoryChannelId=$categoryChannelId, newsId=$newsId, screenName=null)"
}
