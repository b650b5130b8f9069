/*
 * Rebuilds NewsView.SaveState from a parcel, reading pageState then viewState in the order
 * writeToParcel wrote them, both with SaveState's class loader.
 */
package pl.obsalix.news.view.component.content

import android.os.Parcel
import android.os.Parcelable

class SaveStateCreator : Parcelable.Creator<NewsView.SaveState> {

    override fun createFromParcel(parcel: Parcel): NewsView.SaveState {
        return NewsView.SaveState(
            parcel.readParcelable(NewsView.SaveState::class.java.classLoader),
            parcel.readParcelable(NewsView.SaveState::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<NewsView.SaveState?> {
        return arrayOfNulls(size)
    }

}
