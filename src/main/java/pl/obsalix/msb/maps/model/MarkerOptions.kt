/*
 * Holds marker options from either maps library in EventWrapper.value. Parceling delegates to the
 * library that PushTokens.currentImplementation names at that moment, writing its own format, and
 * a value of the other library's type fails its cast. CREATOR is the static Parcelable field.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.navigation2.EventWrapper
import app.support.MobileServices
import app.support.PushTokens

class MarkerOptions(obj: Any?, i: Int) : EventWrapper(obj, i), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    val hmsMarkerOptions : com.huawei.hms.maps.model.MarkerOptions
        get() = (value as com.huawei.hms.maps.model.MarkerOptions)

    override fun writeToParcel(parcel: Parcel, i: Int) {
        when (PushTokens.currentImplementation) {
            MobileServices.GMS -> (value as com.google.android.gms.maps.model.MarkerOptions).writeToParcel(parcel, i)
            MobileServices.HMS -> hmsMarkerOptions.writeToParcel(parcel, i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkerOptions> = MarkerOptionsCreator()
    }
}
