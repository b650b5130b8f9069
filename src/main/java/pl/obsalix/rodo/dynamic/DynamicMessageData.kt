/*
 * Wraps a response status and code around a Data payload, which can be parcelled as one flat
 * sequence or reduced to a BoardData.
 */
package pl.obsalix.rodo.dynamic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

data class DynamicMessageData(
    @SerializedName("status") val status: String,
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: Data
) : Parcelable {

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicMessageData> =
            ParcelCreator(24) as Parcelable.Creator<DynamicMessageData>
    }

    /**
     * Copies only the payload's version, URL and timestamp; the keywords are not carried into the
     * BoardData.
     */
    fun toBoardData(): BoardData = BoardData(data.version, data.url, data.timestamp)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeInt(code)
        // Data writes its fields and its keywords inline, so after status and code the parcel
        // holds an int, a string, a long and then four strings.
        data.writeToParcel(dest, flags)
    }
}
