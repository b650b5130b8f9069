/*
 * Rebuilds a Timestamp from a parcel by reading a long for seconds and then an int for
 * nanoseconds, so the writer must use the same order.
 */
package ui.view

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

class TimestampCreator : Parcelable.Creator<Timestamp> {

        override fun createFromParcel(parcel: Parcel): Timestamp {
            val seconds = parcel.readLong()
            val nanoseconds = parcel.readInt()
            return Timestamp(seconds, nanoseconds)
        }

        override fun newArray(size: Int): Array<Timestamp?> {
            // The array starts filled with nulls, as Parcelable.Creator expects.
            return arrayOfNulls(size)
        }
    }
