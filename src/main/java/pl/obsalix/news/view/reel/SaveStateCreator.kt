/*
 * Rebuilds ReelView.SaveState from a parcel by reading two parcelables with SaveState's class
 * loader, state value first and super state second as writeToParcel wrote them, and makes arrays
 * of nulls for the framework.
 */
package pl.obsalix.news.view.reel

import android.os.Parcel
import android.os.Parcelable

class SaveStateCreator : Parcelable.Creator<ReelView.SaveState> {
    override fun createFromParcel(parcel: Parcel): ReelView.SaveState =
            ReelView.SaveState(parcel.readParcelable(ReelView.SaveState::class.java.classLoader),
                    parcel.readParcelable(ReelView.SaveState::class.java.classLoader))

    override fun newArray(size: Int): Array<ReelView.SaveState?> = arrayOfNulls(size)
}
