/*
 * Parcelable creator that rebuilds a ContextChooseContent through its Parcel constructor and
 * returns null-filled arrays of the requested size.
 */
package gaming

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextChooseContent

class ContextChooseContentCreator(): Parcelable.Creator<ContextChooseContent> {
    override fun createFromParcel(source: Parcel): ContextChooseContent =
        ContextChooseContent(source)

    override fun newArray(size: Int): Array<ContextChooseContent?> = arrayOfNulls(size)
}
