/*
 * Builds a Compose Palette in which only the theme tints are customised and every other color
 * comes from the default light and dark YooColors sets.
 */
package ru.evtatia.sdk.two_fa.utils

import android.content.Context

import androidx.compose.ui.graphics.Color

import ru.evtatia.sdk.gui.gui.R.attr
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.two_fa.R

/**
 * Puts one accent color into both modes. Each mode keeps its own default tintBg and tintCard,
 * while tintFade, tintGhost and tintSelection take the ThemeColors constructor defaults rather
 * than the default set's values.
 */
internal fun accentColorToComposePalette(
    colorInt: Int
): Palette {
    // Color(Int) treats the int as ARGB, so an int whose top byte is 0 gives a fully transparent
    // tint.
    val newColor = Color(colorInt)

    return Palette(
        light = YooColors.defaultColorsLight.copy(
            theme = ThemeColors(
                tint = newColor,
                tintBg = YooColors.defaultColorsLight.theme.tintBg,
                tintCard = YooColors.defaultColorsLight.theme.tintCard
            )
        ),
        dark = YooColors.defaultColorsDark.copy(
            theme = ThemeColors(
                tint = newColor,
                tintBg = YooColors.defaultColorsDark.theme.tintBg,
                tintCard = YooColors.defaultColorsDark.theme.tintCard
            )
        )
    )
}

/**
 * Resolves three colors once from this context's current theme and applies those same values to
 * both light and dark, so switching modes does not change the tints.
 */
internal fun Context.currentThemeToComposePalette(): Palette {
    // colorTint comes from the gui library's attributes, while the two attributes below come from
    // this module's R.
    val colorTint = Color(getThemedColor(attr.colorTint))
    val colorBgTint = Color(getThemedColor(R.attr.colorBgTint))
    val colorCardTint = Color(getThemedColor(R.attr.colorCardTint))

    return Palette(
        light = YooColors.defaultColorsLight.copy(
            theme = ThemeColors(
                tint = colorTint,
                tintBg = colorBgTint,
                tintCard = colorCardTint
            )
        ),
        dark = YooColors.defaultColorsDark.copy(
            theme = ThemeColors(
                tint = colorTint,
                tintBg = colorBgTint,
                tintCard = colorCardTint
            )
        )
    )
}
