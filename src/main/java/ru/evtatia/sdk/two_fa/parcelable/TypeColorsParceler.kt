/*
 * Serializes the ten TypeColors text colors into a Parcel and rebuilds them. Each color is written
 * as the string form of its packed ULong value, and create rebuilds it with readULong in the same
 * sequence. Adding a field means adding it at the same position in both lists.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel

import androidx.compose.ui.graphics.Color

import kotlinx.parcelize.Parceler

import ru.evtatia.sdk.guiCompose.theme.TypeColors
import ru.evtatia.sdk.guiCompose.theme.style.readULong

internal object TypeColorsParceler : Parceler<TypeColors> {

    /**
     * Reads ten entries, primary through disable. A Parcel written with fewer entries would hand
     * later fields whatever data follows in the parcel.
     */
    override fun create(parcel: Parcel) = TypeColors(
        primary = Color(parcel.readULong()),
        secondary = Color(parcel.readULong()),
        ghost = Color(parcel.readULong()),
        inverse = Color(parcel.readULong()),
        secondaryInverse = Color(parcel.readULong()),
        ghostInverse = Color(parcel.readULong()),
        success = Color(parcel.readULong()),
        alert = Color(parcel.readULong()),
        black = Color(parcel.readULong()),
        disable = Color(parcel.readULong())
    )

    override fun TypeColors.write(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(primary.value.toString())
        writeString(secondary.value.toString())
        writeString(ghost.value.toString())
        writeString(inverse.value.toString())
        writeString(secondaryInverse.value.toString())
        writeString(ghostInverse.value.toString())
        writeString(success.value.toString())
        writeString(alert.value.toString())
        writeString(black.value.toString())
        // Because disable is written last, it has to remain the last read in create.
        writeString(disable.value.toString())
    }

}
