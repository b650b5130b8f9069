/*
 * Wraps a bounds object from either maps library in EventWrapper.value. writeToParcel casts it to
 * the library that PushTokens.currentImplementation names at call time, so the parcel holds that
 * library's own layout, and a value from the other library throws ClassCastException. CREATOR is
 * the static field Parcelable requires.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.navigation2.EventWrapper
import app.support.MobileServices
import app.support.PushTokens

class LatLngBounds(o: Any?, i: Int) : EventWrapper(o, i), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    val hmsLatLngBounds: com.huawei.hms.maps.model.LatLngBounds
        get() = (value as com.huawei.hms.maps.model.LatLngBounds)

    override fun writeToParcel(parcel: Parcel, i: Int) {
        when (PushTokens.currentImplementation) {
            MobileServices.GMS ->  (value as com.google.android.gms.maps.model.LatLngBounds).writeToParcel(parcel, i)
            MobileServices.HMS ->  hmsLatLngBounds.writeToParcel(parcel,i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLngBounds> = LatLngBoundsCreator()
    }
}
