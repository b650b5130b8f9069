/*
 * Parcelable creator that rebuilds a ContextCreateContent through its Parcel constructor and
 * returns null-filled arrays of the requested size.
 */
package gaming

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextCreateContent

class ContextCreateContentCreator(): Parcelable.Creator<ContextCreateContent> {
    override fun createFromParcel(source: Parcel): ContextCreateContent =
        ContextCreateContent(source)

    override fun newArray(size: Int): Array<ContextCreateContent?> = arrayOfNulls(size)
}
