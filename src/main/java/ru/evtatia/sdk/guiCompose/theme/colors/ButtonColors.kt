package ru.evtatia.sdk.guiCompose.theme.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Button colours of a theme: surfaces of the filled buttons and the texts on them.
 */
@Immutable
data class ButtonColors(
    val surfaceTint: Color = Color(0xFF7B61FF),
    val surfaceFade: Color = Color(0xFFE5DFFF),
    val surfaceGhost: Color = Color(0x1F7B61FF),
    val surfaceInverse: Color = Color(0xFFFFFFFF),
    val textAction: Color = Color(0xFF7B61FF),
    val textInverse: Color = Color(0xFFFFFFFF),
    val textLink: Color = Color(0xFF7B61FF),
)

/**
 * Icon colours of a theme: icon background surfaces and the symbols drawn on them.
 */
@Immutable
data class IconColors(
    val surfaceTint: Color = Color(0xFF7B61FF),
    val surfaceFade: Color = Color(0xFFE5DFFF),
    val surfaceGhost: Color = Color(0x1F7B61FF),
    val surfaceInverse: Color = Color(0xFFFFFFFF),
    val symbolDefault: Color = Color(0xFF000000),
    val symbolTint: Color = Color(0xFF7B61FF),
    val symbolFade: Color = Color(0x8A000000),
    val symbolInverse: Color = Color(0xFFFFFFFF),
)
