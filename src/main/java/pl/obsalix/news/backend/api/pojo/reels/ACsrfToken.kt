/*
 * Holds the CSRF token string read from JSON under "token"; it stays null when absent.
 */
package pl.obsalix.news.backend.api.pojo.reels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ACsrfToken(
    @Expose
    @SerializedName("token")
    private val rawToken: String? = null
) {
    val token: String?
        get() = rawToken
}
