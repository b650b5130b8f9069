/*
 * Holds the emotion hash read from JSON under "hash"; it stays null when absent.
 */
package pl.obsalix.news.backend.api.pojo.reels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AEmotionHash(
    @Expose
    @SerializedName("hash")
    private val rawHash: String? = null
) {
    val hash: String?
        get() = rawHash
}
