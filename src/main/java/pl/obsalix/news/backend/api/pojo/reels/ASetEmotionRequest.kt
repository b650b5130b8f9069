/*
 * Request body for setting an emotion on an object, serialized with Gson under the names given in
 * each annotation.
 */
package pl.obsalix.news.backend.api.pojo.reels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ASetEmotionRequest(
    @Expose
    @SerializedName("emotion")
    private val emotion: EmotionType,

    @Expose
    @SerializedName("typeId")
    private val typeId: String = "4",

    @Expose
    @SerializedName("objectId")
    private val objectId: String,

    @Expose
    @SerializedName("csrf")
    private val csrf: String,

    @Expose
    @SerializedName("hash")
    private val hash: String? = null,

    @Expose
    @SerializedName("oldEmotion")
    private val oldEmotion: EmotionType? = null
)
