/*
 * Wraps a visible region from either maps library in EventWrapper.value. When parceled, it casts
 * value to the library that PushTokens.currentImplementation selects at that moment and writes
 * that object's own format; a mismatched value throws ClassCastException. CREATOR is the static
 * Parcelable field.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.navigation2.EventWrapper
import app.support.MobileServices
import app.support.PushTokens

class VisibleRegion(o: Any?, i: Int) : EventWrapper(o, i), Parcelable {

    val hmsVisibleRegion: com.huawei.hms.maps.model.VisibleRegion
        get() = (value as com.huawei.hms.maps.model.VisibleRegion)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisibleRegion> =
            VisibleRegionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        when (PushTokens.currentImplementation) {
            MobileServices.GMS ->  (value as com.google.android.gms.maps.model.VisibleRegion).writeToParcel(parcel, i)
            MobileServices.HMS ->  hmsVisibleRegion.writeToParcel(parcel, i)
        }
    }
}
