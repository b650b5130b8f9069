/*
 * Holds an update string and two ConsentItem lists, filled by Gson from consent_yes and
 * consent_no, and writes them to a Parcel as count-prefixed sequences.
 */
package pl.obsalix.rodo.tcf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.parcel.ParcelableCreator

data class RawData(
    @SerializedName("updated") val updated: String,
    @SerializedName("consent_yes") val consentYes: List<ConsentItem>,
    @SerializedName("consent_no") val consentNo: List<ConsentItem>
) : Parcelable {

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RawData> = ParcelableCreator(11) as Parcelable.Creator<RawData>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(updated)
        // The size comes before the items so a reader knows how many to take; an empty list writes
        // only 0.
        dest.writeInt(consentYes.size)
        consentYes.forEach { consentItem ->
            consentItem.writeToParcel(dest, flags)
        }
        // The consent_no list is written second, so a reader must consume every consentYes item
        // before it reads this count.
        dest.writeInt(consentNo.size)
        consentNo.forEach { consentItem ->
            consentItem.writeToParcel(dest, flags)
        }
    }
}
