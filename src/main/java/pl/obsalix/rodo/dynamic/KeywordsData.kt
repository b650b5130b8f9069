/*
 * Holds four company strings that Gson fills from JSON and that are written to a Parcel in
 * declaration order.
 */
package pl.obsalix.rodo.dynamic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

data class KeywordsData(
    @SerializedName("companyName") val companyName: String,
    @SerializedName("companyAddress") val companyAddress: String,
    @SerializedName("companyKrs") val companyKrs: String,
    @SerializedName("companyNip") val companyNip: String
) : Parcelable {

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<KeywordsData> = ParcelCreator(25) as Parcelable.Creator<KeywordsData>
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the four strings are written, with no header, which is what lets Data embed them
     * inline; a reader must take them as companyName, companyAddress, companyKrs, companyNip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(companyName)
        dest.writeString(companyAddress)
        dest.writeString(companyKrs)
        dest.writeString(companyNip)
    }
}
