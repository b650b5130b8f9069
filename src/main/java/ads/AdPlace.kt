/*
 * Describes one ad slot by section, placement, accepted sizes, height and refresh flag, with a
 * width fixed at 336; equality and hashing cover every constructor field plus that width.
 */
package ads

import com.google.android.gms.ads.AdSize

class AdPlace(
    val section: String,
    val placement: String,
    val sizes: ArrayList<AdSize>,
    val height: Int,
    val refresh: Boolean
) {
    private val sizeArray = sizes.toTypedArray()
    val width = 336

    /**
     * The key of the ad is made of section and placement.
     */
    val key = "$section$placement"
    /**
     * Returns the same text as key, so section "top" with placement "1" prints "top1".
     */
    override fun toString(): String {
        return section + placement
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (javaClass == other?.javaClass && (other as AdPlace).let {
            section == it.section &&
                    placement == it.placement &&
                    sizes == it.sizes &&
                    width == it.width &&
                    height == it.height &&
                    refresh == it.refresh
        })
    }

    override fun hashCode(): Int {
        var result = section.hashCode()
        result = 31 * result + placement.hashCode()
        result = 31 * result + sizes.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + refresh.hashCode()
        // Key comes only from section and placement, so mixing it in keeps hashCode consistent
        // with equals.
        result = 31 * result + key.hashCode()
        return result
    }
}
