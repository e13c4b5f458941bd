/*
 * Defines the colour groups of the gui theme and the two built-in schemes. The text and background
 * groups have no defaults, so each scheme spells them out. The accent, button, icon and functional
 * groups carry defaults that make up the light accent. A YooColors bundles the four groups, and a
 * Palette pairs a light and a dark YooColors, from which the theme takes one. All the types are
 * immutable data classes, so a variant comes from copy rather than from mutation.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.colors.ButtonColors
import ru.evtatia.sdk.guiCompose.theme.colors.IconColors

/** Text colours. */
@Immutable
data class TypeColors(
    val primary: Color,
    val secondary: Color,
    val ghost: Color,
    val inverse: Color,
    val secondaryInverse: Color,
    val ghostInverse: Color,
    val success: Color,
    val alert: Color,
    val black: Color,
    val disable: Color,
)

/** Background, card, divider and ripple colours. */
@Immutable
data class BackgroundColors(
    val default: Color,
    val card: Color,
    val divider: Color,
    val border: Color,
    val ghost: Color,
    val tone: Color,
    val inverse: Color,
    val success: Color,
    val alert: Color,
    val ghostAlert: Color,
    val actionRipple: Color,
    val actionRippleInverse: Color,
    val white: Color,
    val black: Color,
    val cardInverse: Color,
    val iconBar: Color,
)

/** The accent (tint) colours of a theme, with the button and icon colours built on them. */
@Immutable
data class ThemeColors(
    val tint: Color = Color(0xFF7B61FF),
    val tintFade: Color = Color(0xFFE5DFFF),
    val tintGhost: Color = Color(0x1F7B61FF),
    val tintBg: Color = Color(0xFFFFFFFF),
    val tintCard: Color = Color(0xFFFFFFFF),
    val tintSelection: Color = Color(0x337B61FF),
    val tintTextInput: Color = Color(0xFF7B61FF),
    val button: ButtonColors = ButtonColors(),
    val icon: IconColors = IconColors(),
)

/** Colours of states that do not depend on the accent. */
@Immutable
data class FunctionalColors(
    val critical: Color = Color(0xFFF5222D),
)

/** All colours of one (light or dark) scheme. */
@Immutable
data class YooColors(
    val type: TypeColors,
    val background: BackgroundColors,
    val theme: ThemeColors,
    val functional: FunctionalColors = FunctionalColors(),
) {
    /**
     * The two schemes are plain values, built once and shared by every reader. The theme's colour
     * local falls back to defaultColorsLight when no YooTheme sits above.
     */
    companion object {
        /**
         * Light takes the ThemeColors defaults whole, so its tint, button and icon colours are the
         * literals written in ThemeColors, ButtonColors and IconColors. Changing the light accent
         * means changing those defaults, which also changes any ThemeColors built without
         * arguments. FunctionalColors is left at its default in both schemes, so critical is the
         * same in light and dark.
         */
        val defaultColorsLight = YooColors(
            type = TypeColors(
                primary = Color(0xDE000000),
                secondary = Color(0x8A000000),
                ghost = Color(0x4D000000),
                inverse = Color(0xFFFFFFFF),
                secondaryInverse = Color(0xB3FFFFFF),
                ghostInverse = Color(0x4DFFFFFF),
                success = Color(0xFF00B259),
                alert = Color(0xFFF5222D),
                black = Color(0xFF000000),
                disable = Color(0x4D000000),
            ),
            background = BackgroundColors(
                default = Color(0xFFFFFFFF),
                card = Color(0xFFFFFFFF),
                divider = Color(0x1F000000),
                border = Color(0x1F000000),
                ghost = Color(0x0A000000),
                tone = Color(0xFFF2F3F5),
                inverse = Color(0xFF000000),
                success = Color(0xFF00B259),
                alert = Color(0xFFF5222D),
                ghostAlert = Color(0x1FF5222D),
                actionRipple = Color(0x14000000),
                actionRippleInverse = Color(0x29FFFFFF),
                white = Color(0xFFFFFFFF),
                black = Color(0xFF000000),
                cardInverse = Color(0xFF1F1F1F),
                iconBar = Color(0x8A000000),
            ),
            theme = ThemeColors(),
        )

        /**
         * Dark overrides every ThemeColors field and builds its own ButtonColors and IconColors,
         * since their defaults belong to the light look. Nothing here is derived from tint: the
         * same accent literal is repeated in tint, tintTextInput, textAction, textLink, and in
         * both surfaceTint and symbolTint fields. A new dark accent must therefore be written in
         * each of them. Colours are ARGB values, so those whose leading byte is below FF are
         * translucent overlays on whatever lies beneath.
         */
        val defaultColorsDark = YooColors(
            type = TypeColors(
                primary = Color(0xFFFFFFFF),
                secondary = Color(0xB3FFFFFF),
                ghost = Color(0x4DFFFFFF),
                inverse = Color(0xDE000000),
                secondaryInverse = Color(0x8A000000),
                ghostInverse = Color(0x4D000000),
                success = Color(0xFF00C763),
                alert = Color(0xFFFF4D4F),
                black = Color(0xFF000000),
                disable = Color(0x4DFFFFFF),
            ),
            background = BackgroundColors(
                default = Color(0xFF121212),
                card = Color(0xFF1F1F1F),
                divider = Color(0x1FFFFFFF),
                border = Color(0x1FFFFFFF),
                ghost = Color(0x0AFFFFFF),
                tone = Color(0xFF2A2A2A),
                inverse = Color(0xFFFFFFFF),
                success = Color(0xFF00C763),
                alert = Color(0xFFFF4D4F),
                ghostAlert = Color(0x1FFF4D4F),
                actionRipple = Color(0x14FFFFFF),
                actionRippleInverse = Color(0x29000000),
                white = Color(0xFFFFFFFF),
                black = Color(0xFF000000),
                cardInverse = Color(0xFFFFFFFF),
                iconBar = Color(0xB3FFFFFF),
            ),
            theme = ThemeColors(
                tint = Color(0xFF9C8AFF),
                tintFade = Color(0xFF3A3266),
                tintGhost = Color(0x299C8AFF),
                tintBg = Color(0xFF121212),
                tintCard = Color(0xFF1F1F1F),
                tintSelection = Color(0x4D9C8AFF),
                tintTextInput = Color(0xFF9C8AFF),
                button = ButtonColors(
                    surfaceTint = Color(0xFF9C8AFF),
                    surfaceFade = Color(0xFF3A3266),
                    surfaceGhost = Color(0x299C8AFF),
                    surfaceInverse = Color(0xFF000000),
                    textAction = Color(0xFF9C8AFF),
                    textInverse = Color(0xFFFFFFFF),
                    textLink = Color(0xFF9C8AFF),
                ),
                icon = IconColors(
                    surfaceTint = Color(0xFF9C8AFF),
                    surfaceFade = Color(0xFF3A3266),
                    surfaceGhost = Color(0x299C8AFF),
                    surfaceInverse = Color(0xFF000000),
                    symbolDefault = Color(0xFFFFFFFF),
                    symbolTint = Color(0xFF9C8AFF),
                    symbolFade = Color(0x8AFFFFFF),
                    symbolInverse = Color(0xFF000000),
                ),
            ),
        )
    }
}

/** The light and the dark scheme; the theme takes one of them by the dark-theme flag. */
@Immutable
data class Palette(
    val light: YooColors,
    val dark: YooColors,
)
