/*
 * Holds a version, URL and timestamp that Gson fills from the same-named JSON keys, and that can
 * be passed between Android components as a Parcel.
 */
package pl.obsalix.rodo.dynamic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

data class BoardData(
    @SerializedName("version") val version: Int,
    @SerializedName("url") val url: String,
    @SerializedName("timestamp") val timestamp: Long
) : Parcelable {

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BoardData> = ParcelCreator(22) as Parcelable.Creator<BoardData>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the int, string and long in declaration order, so whatever reads them back has to use
     * that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        dest.writeString(url)
        dest.writeLong(timestamp)
    }
}
