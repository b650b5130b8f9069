/*
 * Wraps a response status and code around RawData, which is written inline after the code.
 */
package pl.obsalix.rodo.tcf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.parcel.ParcelableCreator

data class TcfConsentData(
    @SerializedName("status") val status: String,
    @SerializedName("code") val code: Int,
    @SerializedName("data") val rawData: RawData
) : Parcelable {

    /**
     * Picks a list by flag: true returns consentYes and false returns consentNo, each being
     * RawData's own list rather than a filtered one.
     */
    fun getConsents(show: Boolean): List<ConsentItem> =
        if (show) rawData.consentYes else rawData.consentNo

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TcfConsentData> = ParcelableCreator(12) as Parcelable.Creator<TcfConsentData>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeInt(code)
        // RawData writes its fields directly, so its updated string follows the code with no
        // marker between them.
        rawData.writeToParcel(dest, flags)
    }
}
