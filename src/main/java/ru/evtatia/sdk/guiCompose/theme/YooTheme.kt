package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Text styles of the theme, all in the theme's font family. */
@Immutable
data class YooTypography(
    val title3: TextStyle,
    val headline1: TextStyle,
    val bodyMedium: TextStyle,
) {
    constructor(fontFamily: FontFamily) : this(
        title3 = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 20.sp, lineHeight = 28.sp),
        headline1 = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 24.sp),
        bodyMedium = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 24.sp),
    )
}

/** Spaces and sizes of the theme. */
@Immutable
data class YooDimens(
    val spaceXS: Dp = 8.dp,
    val spaceM: Dp = 16.dp,
    val space2XL: Dp = 32.dp,
    val listItemDefaultSize: Dp = 56.dp,
    val iconViewMediumSize: Dp = 40.dp,
    val imageSizeS: Dp = 24.dp,
    val headlinePrimaryLargeMinHeight: Dp = 64.dp,
    val headlineSecondaryLargeMinHeight: Dp = 56.dp,
    val headlineSecondaryLargePaddingTop: Dp = 24.dp,
)

/** Which colour the press ripple takes: the tint, or white over filled (tinted) surfaces. */
enum class RippleType {
    Colored,
    Inverse,
}

private val LocalYooColors = staticCompositionLocalOf { YooColors.defaultColorsLight }
private val LocalYooTypography = staticCompositionLocalOf { YooTypography(FontFamily.Default) }
private val LocalYooDimens = staticCompositionLocalOf { YooDimens() }

/**
 * The gui theme: picks the dark or light scheme of [palette] and the typography in [fontFamily]
 * (the system family when null) for [content].
 */
@Composable
fun YooTheme(
    palette: Palette,
    darkTheme: Boolean,
    fontFamily: FontFamily?,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalYooColors provides if (darkTheme) palette.dark else palette.light,
        LocalYooTypography provides YooTypography(fontFamily ?: FontFamily.Default),
        LocalYooDimens provides YooDimens(),
    ) {
        RippleTheme(rippleType = RippleType.Colored, content = content)
    }
}

/** The current theme's colours, typography and dimens. */
object YooTheme {
    val colors: YooColors
        @Composable @ReadOnlyComposable get() = LocalYooColors.current

    val typography: YooTypography
        @Composable @ReadOnlyComposable get() = LocalYooTypography.current

    val dimens: YooDimens
        @Composable @ReadOnlyComposable get() = LocalYooDimens.current
}

/** Gives the ripples of [content] the colour of [rippleType]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RippleTheme(
    rippleType: RippleType,
    content: @Composable () -> Unit,
) {
    val color = when (rippleType) {
        RippleType.Colored -> YooTheme.colors.theme.tint
        RippleType.Inverse -> YooTheme.colors.background.white
    }
    CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(color = color), content = content)
}
