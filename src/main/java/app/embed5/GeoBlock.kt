/*
 * Geo restriction embed that Simple XML parses from optional comma-separated country lists, used
 * to decide whether a country code is blocked.
 */
package app.embed5

import app.embed2.Embed
import org.simpleframework.xml.Element

data class GeoBlock(
    @field:Element(name = "countryBlackList", required = false)
    @param:Element(name = "countryBlackList")
    private val rawCountryBlackList: String?,
    @field:Element(name = "countryWhiteList", required = false)
    @param:Element(name = "countryWhiteList")
    private val rawCountryWhiteList: String?
) : Embed() {

    /**
     * Entries are uppercased but not trimmed, so "pl, de" yields "PL" and " DE".
     */
    val countryWhiteList: List<String>
        get() = rawCountryWhiteList?.takeIf(String::isNotEmpty)
            ?.split(",")
            ?.map(String::uppercase).orEmpty()

    /**
     * Blocked when the code is blacklisted, or when a non-empty whitelist lacks it; e.g. whitelist
     * "pl,de" blocks "fr" but not "De". Null or empty lists block nothing.
     */
    fun isCountryBlocked(countryCode: String): Boolean {
        val countryUpperCase = countryCode.uppercase()
        return rawCountryBlackList
            ?.takeIf(String::isNotEmpty)
            ?.split(",")
            ?.map(String::uppercase).orEmpty()
            .contains(countryUpperCase) || countryWhiteList.isNotEmpty() && !countryWhiteList.contains(
            countryUpperCase
        )
    }
}
