/*
 * Flattens ThemeColors into 22 decimal ULong strings: seven tint colors, then seven ButtonColors
 * fields, then eight IconColors fields. create rebuilds the nested ButtonColors and IconColors in
 * one pass, reading from the parcel in argument order, so write must emit the three groups and
 * their fields in exactly that sequence. Every value goes through readULong, so a missing or
 * non-numeric string throws instead of yielding a default color.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.colors.ButtonColors
import ru.evtatia.sdk.guiCompose.theme.colors.IconColors

internal object ThemeColorsParceler {

    /**
     * Nested constructor arguments are evaluated in place, so the button group's seven reads
     * happen after tintTextInput and before any icon read.
     */
    fun create(parcel: Parcel) =
        ThemeColors(
            tint = Color(parcel.readULong()),
            tintFade = Color(parcel.readULong()),
            tintGhost = Color(parcel.readULong()),
            tintBg = Color(parcel.readULong()),
            tintCard = Color(parcel.readULong()),
            tintSelection = Color(parcel.readULong()),
            tintTextInput = Color(parcel.readULong()),
            button = ButtonColors(
                surfaceTint = Color(parcel.readULong()),
                surfaceFade = Color(parcel.readULong()),
                surfaceGhost = Color(parcel.readULong()),
                surfaceInverse = Color(parcel.readULong()),
                textAction = Color(parcel.readULong()),
                textInverse = Color(parcel.readULong()),
                textLink = Color(parcel.readULong())
            ),
            icon = IconColors(
                surfaceTint = Color(parcel.readULong()),
                surfaceFade = Color(parcel.readULong()),
                surfaceGhost = Color(parcel.readULong()),
                surfaceInverse = Color(parcel.readULong()),
                symbolDefault = Color(parcel.readULong()),
                symbolTint = Color(parcel.readULong()),
                symbolFade = Color(parcel.readULong()),
                symbolInverse = Color(parcel.readULong())
            )
        )

    fun ThemeColors.write(parcel: Parcel, flags: Int) {
        parcel.writeString(tint.value.toString())
        parcel.writeString(tintFade.value.toString())
        parcel.writeString(tintGhost.value.toString())
        parcel.writeString(tintBg.value.toString())
        parcel.writeString(tintCard.value.toString())
        parcel.writeString(tintSelection.value.toString())
        parcel.writeString(tintTextInput.value.toString())

        // The seven button values follow the seven tint values, so the reader's 8th through 14th
        // strings land in ButtonColors.
        parcel.writeString(button.surfaceTint.value.toString())
        parcel.writeString(button.surfaceFade.value.toString())
        parcel.writeString(button.surfaceGhost.value.toString())
        parcel.writeString(button.surfaceInverse.value.toString())
        parcel.writeString(button.textAction.value.toString())
        parcel.writeString(button.textInverse.value.toString())
        parcel.writeString(button.textLink.value.toString())

        // The icon values fill positions 15 to 22. The surfaceTint written here belongs to icon,
        // not button, even though the field names repeat.
        parcel.writeString(icon.surfaceTint.value.toString())
        parcel.writeString(icon.surfaceFade.value.toString())
        parcel.writeString(icon.surfaceGhost.value.toString())
        parcel.writeString(icon.surfaceInverse.value.toString())
        parcel.writeString(icon.symbolDefault.value.toString())
        parcel.writeString(icon.symbolTint.value.toString())
        parcel.writeString(icon.symbolFade.value.toString())
        parcel.writeString(icon.symbolInverse.value.toString())
    }
}
