/*
 * Carries a message version, URL and timestamp read from JSON keys prefixed with msg, plus a
 * nested KeywordsData, and writes all of them to one flat Parcel.
 */
package pl.obsalix.rodo.dynamic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

data class Data(
    @SerializedName("msgVersion") val version: Int,
    @SerializedName("msgUrl") val url: String,
    @SerializedName("msgTimestamp") val timestamp: Long,
    @SerializedName("keywords") val keywords: KeywordsData
) : Parcelable {

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = ParcelCreator(23) as Parcelable.Creator<Data>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        dest.writeString(url)
        dest.writeLong(timestamp)
        // The keywords are written by calling their own writeToParcel, not as a nested Parcelable,
        // so no marker comes first and their four strings follow the timestamp directly.
        keywords.writeToParcel(dest, flags)
    }
}
