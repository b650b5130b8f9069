/*
 * Wraps a pattern item from either maps library in EventWrapper.value and parcels it through the
 * library that PushTokens.currentImplementation names, casting value to match. EMPTY_PATTERN is a
 * ByteStringFactory of type 1, which GImpl defers to, and CREATOR is the static field Parcelable
 * requires.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.codec.ByteStringFactory
import app.navigation2.EventWrapper
import app.support.MobileServices
import app.support.PushTokens

class PatternItem(o: Any?, i: Int) : EventWrapper(o, i), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    val hmsPatternItem: com.huawei.hms.maps.model.PatternItem
        get() = (value as com.huawei.hms.maps.model.PatternItem)

    override fun writeToParcel(dest: Parcel, i: Int) {
        when (PushTokens.currentImplementation) {
            MobileServices.GMS -> (value as com.google.android.gms.maps.model.PatternItem).writeToParcel(dest, i)
            MobileServices.HMS -> hmsPatternItem.writeToParcel(dest, i)
        }
    }

    /**
     * A Play services PatternItem built with 0 and null whose toString and equals defer to
     * EMPTY_PATTERN, so equality depends on EMPTY_PATTERN.equals(other) and never on the item's
     * own fields. The constant hash 0 keeps equal instances hashing alike. As an inner class, each
     * instance also holds its outer PatternItem.
     */
    inner class GImpl protected constructor() : com.google.android.gms.maps.model.PatternItem(0, null) {
        override fun writeToParcel(parcel: Parcel, i: Int) {
            super.writeToParcel(parcel, i)
        }

        override fun toString(): String {
            return EMPTY_PATTERN.toString()
        }

        override fun equals(other: Any?): Boolean {
            return EMPTY_PATTERN == other
        }

        override fun hashCode(): Int {
            return 0
        }
    }

    companion object {
        @JvmField
        val EMPTY_PATTERN: ByteStringFactory = ByteStringFactory(1)

        @JvmField
        val CREATOR: Parcelable.Creator<PatternItem> = PatternItemCreator()
    }
}
