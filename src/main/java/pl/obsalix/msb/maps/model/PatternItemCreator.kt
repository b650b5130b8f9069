/*
 * Reads a PatternItem out of a Parcel using the maps library that PushTokens.currentImplementation
 * names, and wraps the decoded platform item.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.support.MobileServices
import app.support.PushTokens

class PatternItemCreator : Parcelable.Creator<PatternItem> {

    @Suppress("RemoveRedundantQualifierName")
    override fun createFromParcel(parcel: Parcel) = when (PushTokens.currentImplementation) {
        MobileServices.GMS -> com.google.android.gms.maps.model.PatternItem.CREATOR.createFromParcel(parcel).let { PatternItem(it, 0) }
        MobileServices.HMS -> com.huawei.hms.maps.model.PatternItem.CREATOR.createFromParcel(parcel).let { PatternItem(it, 0) }
    }

    override fun newArray(size: Int) = arrayOfNulls<PatternItem?>(size)
}
