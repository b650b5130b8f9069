/*
 * Describes the action that opens the news pager again from inside the pager, carrying an optional
 * category channel id and a news id. a() fills a new Bundle with five string keys. channelId and
 * sectionId are null, screenName is the text "null", and the other two keys hold the fields. Only
 * the two fields take part in equality and hashing.
 */
package app.navigation2

import android.os.Bundle
import pl.obsalix.news.R
import r1.x_2

public class ActionNewsPagerFragmentToNewsPagerFragment(
  public val categoryChannelId: String?,
  public val newsId: String,
) : x_2 {
  // Navigation action id
  override public fun b(): Int = R.id.action_newsPagerFragment_to_newsPagerFragment

  // Navigation arguments
  override public fun a(): Bundle {
    val result = Bundle()
    result.putString("channelId", null)
    result.putString("sectionId", null)
    result.putString("categoryChannelId", this.categoryChannelId)
    result.putString("newsId", this.newsId)
    result.putString("screenName", "null")
    return result
  }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNewsPagerFragmentToNewsPagerFragment) return false
    if (categoryChannelId != other.categoryChannelId) return false
    if (newsId != other.newsId) return false
    return true
  }

  override public fun hashCode(): Int {
    // A null categoryChannelId hashes as 0, so a newsId of "a" (hash 97) gives 31*0+97 = 97 before
    // the fixed last term is mixed in.
    var result = categoryChannelId?.hashCode() ?: 0
    result = 31 * result + newsId.hashCode()
    result = 31 * result + 3392903
    return result
  }

  override public fun toString(): String {
    return "ActionNewsPagerFragmentToNewsPagerFragment(channelId=null, sectionId=null, categoryChannelId=${categoryChannelId}, newsId=${newsId}, screenName=null)"
  }
}
