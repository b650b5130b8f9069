package pl.obsalix.rodo.dynamic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName
import parcel.ParcelCreator

data class Data(
    @JsonFieldName("msgVersion") val version: Int,
    @JsonFieldName("msgUrl") val url: String,
    @JsonFieldName("msgTimestamp") val timestamp: Long,
    @JsonFieldName("keywords") val keywords: KeywordsData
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
        // Keywords are written inline after the three scalars, with no length or marker, so a
        // reader must take the next four strings as keywords.
        keywords.writeToParcel(dest, flags)
    }
}
