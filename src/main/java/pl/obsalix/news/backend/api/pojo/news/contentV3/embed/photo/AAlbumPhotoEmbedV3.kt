/*
 * Builds a photo album embed from a title and a list of covers. processAndValidate converts the
 * covers and stores them in photos, and toEmbed reads that stored list, so processAndValidate must
 * run first or the album comes out empty.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.photo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.google.common.util.concurrent.j0

import app.embed2.Embed

import pl.obsalix.news.backend.api.pojo.news.contentV3.ACoverV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed

@Keep
internal data class AAlbumPhotoEmbedV3(
    @SerializedName("title") private val rawTitle: String?,
    @SerializedName("photos") private val rawPhotos: List<ACoverV3>?
) : AEmbedV3() {
    private val title: String get() = rawTitle ?: ""
    /**
     * Gson skips transient fields, so this holds only what processAndValidate computes.
     */
    @Transient private var photos: List<PhotoEmbed> = emptyList()

    override fun processAndValidate(): String? {
        // A cover whose own check returns non-null is dropped instead of failing the album, and a
        // missing photos field gives an empty list.
        photos = rawPhotos
            ?.mapNotNull { it.takeIf { it.processAndValidate() == null }?.toPhotoEmbed() }.orEmpty()

        return j0.y(photos, "photos")
    }

    override fun toEmbed(baseUrl: String): Embed = AlbumPhotoEmbed(title, photos.size, photos)
}
