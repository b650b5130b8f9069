/*
 * Wraps a coordinate object from either maps library in EventWrapper.value and forwards equality,
 * hashing, toString and parceling to it. Each call reads PushTokens.currentImplementation at that
 * moment and casts value to that library's LatLng, so the wrapped object must match the current
 * selection or the cast throws ClassCastException. CREATOR is exposed as the static field
 * Parcelable requires.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.navigation2.EventWrapper
import app.support.MobileServices
import app.support.PushTokens

class LatLng(o: Any?, i: Int) : EventWrapper(o, i), Parcelable {

    override fun describeContents(): Int {
        return 0
    }


    override fun equals(other: Any?): Boolean {
        // A non-LatLng argument gives false; otherwise the two wrapped objects decide, so two
        // wrappers around equal coordinates compare equal.
        if (other !is LatLng) return false
        return when (PushTokens.currentImplementation) {
            MobileServices.GMS ->  (value as com.google.android.gms.maps.model.LatLng) ==  (other.value as com.google.android.gms.maps.model.LatLng)
            MobileServices.HMS ->  hmsLatLng == other.hmsLatLng
        }
    }

    /**
     * Uses the same wrapped object that equals compares, so equal wrappers also hash alike.
     */
    override fun hashCode(): Int {
        return when (PushTokens.currentImplementation) {
            MobileServices.GMS ->  (value as com.google.android.gms.maps.model.LatLng).hashCode()
            MobileServices.HMS ->  hmsLatLng.hashCode()
        }
    }

    override fun toString(): String {
        return when (PushTokens.currentImplementation) {
            MobileServices.GMS ->  (value as com.google.android.gms.maps.model.LatLng).toString()
            MobileServices.HMS ->  hmsLatLng.toString()
        }
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        when (PushTokens.currentImplementation) {
            MobileServices.GMS ->  (value as com.google.android.gms.maps.model.LatLng).writeToParcel(dest,i)
            MobileServices.HMS ->  hmsLatLng.writeToParcel(dest,i)
        }
    }

    val hmsLatLng: com.huawei.hms.maps.model.LatLng
        get() = (value as com.huawei.hms.maps.model.LatLng)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng> = LatLngCreator()
    }
}
