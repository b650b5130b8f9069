package pl.obsalix.news.videoRoll

import android.os.Parcel
import android.os.Parcelable

/**
 * The saved view state of one page of the reels pager, by reel id (null for an ad page), as
 * app.callbacks2.VideoRollAdapter keeps it. Written in the order it is read: id, then view state.
 */
data class `VideoRollAdapter$ReelsViewState`(val reelId: String?, val viewState: Parcelable?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(`VideoRollAdapter$ReelsViewState`::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reelId)
        parcel.writeParcelable(viewState, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<`VideoRollAdapter$ReelsViewState`> {
        override fun createFromParcel(parcel: Parcel) = `VideoRollAdapter$ReelsViewState`(parcel)

        override fun newArray(size: Int) = arrayOfNulls<`VideoRollAdapter$ReelsViewState`>(size)
    }
}
