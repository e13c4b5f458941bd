/*
 * Wraps an optional function so it can be passed where a Parcelable is needed. writeToParcel
 * writes nothing, so any instance rebuilt through CREATOR has a null callback.
 */
package app.spay

import android.os.Parcel
import android.os.Parcelable

class CallbackParcel : Parcelable {

    constructor() {
        callback = null
    }

    constructor(callback: Function1<Any?, Any?>) {
        this.callback = callback
    }

    val callback: Function1<Any?, Any?>?

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<CallbackParcel> {
        override fun createFromParcel(parcel: Parcel): CallbackParcel = CallbackParcel()
        override fun newArray(size: Int): Array<CallbackParcel?> = arrayOfNulls(size)
    }
}
