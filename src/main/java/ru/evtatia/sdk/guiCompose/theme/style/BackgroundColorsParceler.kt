/*
 * Rebuilds and flattens a BackgroundColors value through a Parcel as sixteen colors, each stored
 * as the decimal string of its packed ULong value. create reads with readULong and write emits
 * with writeString, so both must keep the same field order. Reordering or adding a field on one
 * side only shifts every later color on read.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.BackgroundColors

internal object BackgroundColorsParceler {

    /**
     * Kotlin evaluates named arguments in source order, so the reads run from top to bottom:
     * default first and iconBar last, matching the write sequence.
     */
    fun create(parcel: Parcel) =
        BackgroundColors(
            default = Color(parcel.readULong()),
            card = Color(parcel.readULong()),
            divider = Color(parcel.readULong()),
            border = Color(parcel.readULong()),
            ghost = Color(parcel.readULong()),
            tone = Color(parcel.readULong()),
            inverse = Color(parcel.readULong()),
            success = Color(parcel.readULong()),
            alert = Color(parcel.readULong()),
            ghostAlert = Color(parcel.readULong()),
            actionRipple = Color(parcel.readULong()),
            actionRippleInverse = Color(parcel.readULong()),
            white = Color(parcel.readULong()),
            black = Color(parcel.readULong()),
            cardInverse = Color(parcel.readULong()),
            iconBar = Color(parcel.readULong())
        )

    /**
     * Declared as a member extension, so callers bring it into scope with
     * with(BackgroundColorsParceler), as YooColorsParceler does.
     */
    fun BackgroundColors.write(parcel: Parcel, flags: Int) {
        parcel.writeString(default.value.toString())
        parcel.writeString(card.value.toString())
        parcel.writeString(divider.value.toString())
        parcel.writeString(border.value.toString())
        parcel.writeString(ghost.value.toString())
        parcel.writeString(tone.value.toString())
        parcel.writeString(inverse.value.toString())
        parcel.writeString(success.value.toString())
        parcel.writeString(alert.value.toString())
        parcel.writeString(ghostAlert.value.toString())
        parcel.writeString(actionRipple.value.toString())
        parcel.writeString(actionRippleInverse.value.toString())
        parcel.writeString(white.value.toString())
        parcel.writeString(black.value.toString())
        parcel.writeString(cardInverse.value.toString())
        parcel.writeString(iconBar.value.toString())
    }
}
