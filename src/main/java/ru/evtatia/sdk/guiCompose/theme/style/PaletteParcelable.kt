/*
 * Wraps a Palette so it can go into a Parcel. Reading and writing both go through PaletteParceler,
 * so the bytes written here are exactly those createFromParcel reads back.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import android.os.Parcelable
import ru.evtatia.sdk.guiCompose.theme.Palette

/**
 * A [Palette] that travels in a Parcel (as part of [ComposeStyle]), written by [PaletteParceler].
 */
internal class PaletteParcelable(val value: Palette) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(PaletteParceler) { value.write(dest, flags) }
    }

    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaletteParcelable> = object : Parcelable.Creator<PaletteParcelable> {
            override fun createFromParcel(parcel: Parcel) = PaletteParcelable(PaletteParceler.create(parcel))
            override fun newArray(size: Int): Array<PaletteParcelable?> = arrayOfNulls(size)
        }
    }
}
