/*
 * Parcelable creator that rebuilds a ContextSwitchContent through its Parcel constructor and
 * returns null-filled arrays of the requested size.
 */
package gaming

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextSwitchContent

class ContextSwitchContentCreator(): Parcelable.Creator<ContextSwitchContent> {
    override fun createFromParcel(source: Parcel): ContextSwitchContent =
        ContextSwitchContent(source)

    override fun newArray(size: Int): Array<ContextSwitchContent?> = arrayOfNulls(size)
}
