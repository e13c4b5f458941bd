/*
 * Turns a BackgroundColors set into Parcel entries and back, one color per entry. The write side
 * stores each color's packed value with writeString, and create reads each value back with
 * readULong and wraps it in Color. A Parcel keeps no field names, so create must read the fields
 * in exactly the order write emits them; swapping two lines in either list would silently swap
 * those colors.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel

import androidx.compose.ui.graphics.Color

import kotlinx.parcelize.Parceler

import ru.evtatia.sdk.guiCompose.theme.BackgroundColors
import ru.evtatia.sdk.guiCompose.theme.style.readULong

internal object BackgroundColorsParceler : Parceler<BackgroundColors> {

    /**
     * Reads 16 values in declaration order, the same order write uses below. The named arguments
     * only guard against mismatches with the constructor, not against mismatches with the write
     * order.
     */
    override fun create(parcel: Parcel): BackgroundColors = BackgroundColors(
        `default` = Color(parcel.readULong()),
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

    // Each color is stored as the unsigned decimal string of its packed value.
    override fun BackgroundColors.write(parcel: Parcel, flags: Int) = with(parcel) {
        // The @write label makes `default` resolve on the BackgroundColors receiver inside the
        // with(parcel) block.
        writeString(this@write.`default`.value.toString())
        writeString(card.value.toString())
        writeString(divider.value.toString())
        writeString(border.value.toString())
        writeString(ghost.value.toString())
        writeString(tone.value.toString())
        writeString(inverse.value.toString())
        writeString(success.value.toString())
        writeString(alert.value.toString())
        writeString(ghostAlert.value.toString())
        writeString(actionRipple.value.toString())
        writeString(actionRippleInverse.value.toString())
        writeString(white.value.toString())
        writeString(black.value.toString())
        writeString(cardInverse.value.toString())
        // This is the sixteenth and last entry, and it matches iconBar as the last read in create.
        writeString(iconBar.value.toString())
    }

}
