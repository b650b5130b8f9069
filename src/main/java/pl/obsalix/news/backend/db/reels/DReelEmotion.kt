/*
 * ObjectBox entity that stores an emotion type and hash for a reel, identified by the id required
 * by IdEntity.
 */
package pl.obsalix.news.backend.db.reels

import pl.obsalix.news.backend.entity.Identifiable as IdEntity
import io.objectbox.annotation.Entity
import pl.obsalix.news.backend.api.pojo.reels.EmotionType

@Entity
class DReelEmotion(
    override var id: Long = 0L,
    var reelId: String? = null,
    var hash: String? = null,
    val emotionType: EmotionType? = null
) : IdEntity
