package pl.obsalix.news.videoRoll

import android.os.Parcel
import android.os.Parcelable

/**
 * The reels pager's saved state: the view states of its live pages. Parcelled as the entry count
 * followed by each entry.
 */
data class `VideoRollAdapter$SavedState`(val states: MutableList<`VideoRollAdapter$ReelsViewState`>) : Parcelable {
    constructor(parcel: Parcel) : this(
        MutableList(parcel.readInt()) { `VideoRollAdapter$ReelsViewState`.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(states.size)
        states.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<`VideoRollAdapter$SavedState`> {
        override fun createFromParcel(parcel: Parcel) = `VideoRollAdapter$SavedState`(parcel)

        override fun newArray(size: Int) = arrayOfNulls<`VideoRollAdapter$SavedState`>(size)
    }
}
