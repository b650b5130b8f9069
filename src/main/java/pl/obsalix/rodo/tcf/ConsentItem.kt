package pl.obsalix.rodo.tcf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import app.parcel.ParcelableCreator

data class ConsentItem(
    @SerializedName("key") val key: String,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: JsonElement?
) : Parcelable {

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentItem> = ParcelableCreator(10) as Parcelable.Creator<ConsentItem>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(type)
        // A JSON value has no parcel form of its own, so it travels as its JSON text (null stays
        // null).
        dest.writeString(value?.toString())
    }
}
