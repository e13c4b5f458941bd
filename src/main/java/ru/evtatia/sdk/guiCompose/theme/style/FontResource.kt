/*
 * Pairs a resource id with a weight and parcels them as two ints, resId then weight, which
 * createFromParcel reads in that order. Equality and hashing use both fields.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import android.os.Parcelable

internal class FontResource(
    val resId: Int,
    val weight: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
        dest.writeInt(weight)
    }

    class Creator : Parcelable.Creator<FontResource> {
        override fun createFromParcel(parcel: Parcel): FontResource {
            return FontResource(
                resId = parcel.readInt(),
                weight = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FontResource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontResource> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontResource) return false

        if (resId != other.resId) return false
        if (weight != other.weight) return false

        return true
    }

    /**
     * Int.hashCode is the value itself, so resId 2 and weight 400 give 31 * 2 + 400 = 462.
     */
    override fun hashCode(): Int {
        var result = resId.hashCode()
        result = 31 * result + weight.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontResource(resId=$resId, weight=$weight)"
    }
}
