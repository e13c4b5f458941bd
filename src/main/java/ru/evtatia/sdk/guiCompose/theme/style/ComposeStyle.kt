/*
 * Carries a theme choice across a Parcel: a dark-theme flag, an optional palette and an optional
 * font list. writeToParcel and Creator.createFromParcel walk the same sequence: the boolean int,
 * the palette flag and body, then the font flag, count and entries. The palette and font bodies
 * are written and read by PaletteParcelable and FontResource.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import android.os.Parcelable

internal data class ComposeStyle(
    val darkTheme: Boolean = false,
    val palette: PaletteParcelable? = null,
    val fontResources: List<FontResource>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Read back with != 0, so any nonzero int decodes as true.
        dest.writeInt(if (darkTheme) 1 else 0)
        // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows
        if (palette == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            palette.writeToParcel(dest, flags)
        }
        if (fontResources == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // The count lets the reader pre-size the list. An empty list still writes flag 1 and size
        // 0, so it comes back empty rather than null.
        dest.writeInt(fontResources.size)
        for (resource in fontResources) {
            resource.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ComposeStyle> {
        override fun createFromParcel(parcel: Parcel): ComposeStyle {
            val darkTheme = parcel.readInt() != 0
            val palette = if (parcel.readInt() == 0) null else PaletteParcelable.CREATOR.createFromParcel(parcel)
            var fontResources: ArrayList<FontResource>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<FontResource>(size)
                repeat(size) {
                    list.add(FontResource.CREATOR.createFromParcel(parcel))
                }
                fontResources = list
            }
            return ComposeStyle(darkTheme, palette, fontResources)
        }

        override fun newArray(size: Int): Array<ComposeStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComposeStyle> = Creator()
    }
}
