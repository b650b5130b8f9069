/*
 * Describes the action from the photo gallery to the news pager, carrying an optional category
 * channel id and a required news id. a() builds a new Bundle of five string keys: channelId and
 * sectionId are always null, and screenName is always the text "null". toString prints those three
 * fixed values alongside the two fields, which alone decide equality and hashing.
 */
package app.navigation2

import android.os.Bundle
import pl.obsalix.news.R
import r1.x_2

public class ActionNewsPhotoGalleryFragmentToNewsPagerFragment(
  public val categoryChannelId: String?,
  public val newsId: String,
) : x_2 {
  // Navigation action id
  override public fun b(): Int = R.id.action_newsPhotoGalleryFragment_to_newsPagerFragment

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
    if (other !is ActionNewsPhotoGalleryFragmentToNewsPagerFragment) return false
    if (categoryChannelId != other.categoryChannelId) return false
    if (newsId != other.newsId) return false
    return true
  }

  override public fun hashCode(): Int {
    // A null id contributes 0 here, so two actions with null categoryChannelId and equal newsId
    // hash alike.
    var result = categoryChannelId?.hashCode() ?: 0
    result = 31 * result + newsId.hashCode()
    result = 31 * result + 3392903
    return result
  }

  override public fun toString(): String {
    return "ActionNewsPhotoGalleryFragmentToNewsPagerFragment(channelId=null, sectionId=null, categoryChannelId=${categoryChannelId}, newsId=${newsId}, screenName=null)"
  }
}
