/*
 * Maps a service's name and URL from JSON and fills apiName during processAndValidate; apiName is
 * @Transient, so Gson neither reads nor writes it.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.service

import android.net.Uri

import androidx.annotation.Keep

import app.api.Validatable

import com.google.gson.annotations.SerializedName

import com.google.common.util.concurrent.j0

@Keep
data class AServiceV3(
    @SerializedName("name") private val rawName: String?,
    @SerializedName("url") private val rawUrl: String?
) : Validatable {

    @Transient
    var apiName: String = ""

    /**
     * Throws NullPointerException when the name key was absent or null.
     */
    fun getName(): String = rawName!!

    fun getUrl(): String = rawUrl!!

    // apiName is taken from the first label of the URL's host
    override fun processAndValidate(): String? =
        j0.x(rawUrl, "url")
            ?: run {
                // A host of a.b.c gives "a", and a URL with no host leaves apiName empty.
                apiName = Uri.parse(getUrl()).host?.split(".")?.get(0).orEmpty()
                // The chain returns the first non-null result, so the name check runs only when
                // this call also returns null.
                j0.x(apiName, "apiName")
            } ?: j0.x(rawName, "name")
}
