/*
 * ObjectBox entity holding whether one channel is enabled; a new channel starts enabled, and id 0
 * marks an unsaved row.
 */
package pl.obsalix.news.backend.db.channel

import io.objectbox.annotation.Entity
import pl.obsalix.news.backend.entity.Identifiable

@Entity
internal data class DChannel(
        override var id: Long = 0,
        var channelId: String? = null,
        var enabled: Boolean = true
) : Identifiable
