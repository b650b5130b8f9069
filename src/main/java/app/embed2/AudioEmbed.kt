/*
 * Audio Embed variant where the AudioType and embed URL are required, while the title, source and
 * attachment fields may be null.
 */
package app.embed2

import pl.obsalix.news.backend.api.pojo.news.AudioType

data class AudioEmbed(
        val title: String?,
        val source: String?,
        val attachmentId: String?,
        val attachmentExt: String?,
        val type: AudioType,
        val embedUrl: String
) : Embed()
