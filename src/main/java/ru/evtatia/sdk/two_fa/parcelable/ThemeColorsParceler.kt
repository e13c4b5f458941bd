/*
 * Writes the six ThemeColors tints to a Parcel and restores them, each as one entry, in a fixed
 * order.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel

import androidx.compose.ui.graphics.Color

import kotlinx.parcelize.Parceler

import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.style.readULong

internal object ThemeColorsParceler : Parceler<ThemeColors> {

    /**
     * The read order here (tint, tintFade, tintGhost, tintBg, tintCard, tintSelection) must stay
     * identical to the write order, or the tints will be restored into the wrong slots.
     */
    override fun create(parcel: Parcel) = ThemeColors(
        tint = Color(parcel.readULong()),
        tintFade = Color(parcel.readULong()),
        tintGhost = Color(parcel.readULong()),
        tintBg = Color(parcel.readULong()),
        tintCard = Color(parcel.readULong()),
        tintSelection = Color(parcel.readULong())
    )

    /**
     * Every tint is written, including the ones ContextExtensions leaves at their constructor
     * defaults, so six entries are always consumed.
     */
    override fun ThemeColors.write(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(tint.value.toString())
        writeString(tintFade.value.toString())
        writeString(tintGhost.value.toString())
        writeString(tintBg.value.toString())
        writeString(tintCard.value.toString())
        writeString(tintSelection.value.toString())
    }

}
