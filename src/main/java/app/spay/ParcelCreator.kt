/*
 * Recreates CallbackParcel without reading from the source parcel, and allocates null-filled
 * arrays.
 */
package app.spay

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator : Parcelable.Creator<CallbackParcel> {
    override fun createFromParcel(source: Parcel) = CallbackParcel()

    override fun newArray(size: Int): Array<CallbackParcel?> = arrayOfNulls(size)
}
