/*
 * Holds a map style object from either maps library in EventWrapper.value and parcels it through
 * whichever library PushTokens.currentImplementation selects when writeToParcel runs. Both paths
 * cast value, so a mismatched object throws ClassCastException. CREATOR is published as the static
 * field Parcelable requires.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.navigation2.EventWrapper
import app.support.MobileServices
import app.support.PushTokens

class MapStyleOptions(o: Any?, i: Int) : EventWrapper(o, i), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    val hmsStyleOptions: com.huawei.hms.maps.model.MapStyleOptions
        get() = (value as com.huawei.hms.maps.model.MapStyleOptions)

    override fun writeToParcel(dest: Parcel, i: Int) {
        when (PushTokens.currentImplementation) {
            MobileServices.GMS ->  (value as com.google.android.gms.maps.model.MapStyleOptions).writeToParcel(dest, i)
            MobileServices.HMS ->  hmsStyleOptions.writeToParcel(dest, i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapStyleOptions> = MapStyleOptionsCreator()
    }
}
