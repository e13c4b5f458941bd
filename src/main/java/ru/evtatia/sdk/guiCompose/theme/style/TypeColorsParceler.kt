/*
 * Round-trips TypeColors through a Parcel as ten colors. Each is written as the decimal string of
 * Color.value and read back through readULong into Color. create and write list the fields in the
 * same order, primary through disable, and that order is the only thing tying each string to its
 * field.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.TypeColors

internal object TypeColorsParceler {

    fun create(parcel: Parcel) =
        TypeColors(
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

    /**
     * Emits exactly ten strings, which YooColorsParceler.create expects to be followed directly by
     * the background colors.
     */
    fun TypeColors.write(parcel: Parcel, flags: Int) {
        parcel.writeString(primary.value.toString())
        parcel.writeString(secondary.value.toString())
        parcel.writeString(ghost.value.toString())
        parcel.writeString(inverse.value.toString())
        parcel.writeString(secondaryInverse.value.toString())
        parcel.writeString(ghostInverse.value.toString())
        parcel.writeString(success.value.toString())
        parcel.writeString(alert.value.toString())
        parcel.writeString(black.value.toString())
        parcel.writeString(disable.value.toString())
    }
}
