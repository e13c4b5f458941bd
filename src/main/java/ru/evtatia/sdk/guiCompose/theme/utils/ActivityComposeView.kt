/*
 * Wraps Compose content in YooTheme built from an optional ComposeStyle and tints the hosting
 * activity's status and navigation bars with the theme's tintBg color. fragmentComposeView hosts
 * the same wrapper inside a ComposeView, so fragment screens get the same theming and bar
 * handling.
 */
package ru.evtatia.sdk.guiCompose.theme.utils

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.core.view.WindowCompat
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle

@Composable
internal fun ActivityComposeView(
    style: ComposeStyle?,
    content: @Composable () -> Unit,
) {
    // A null style gives the light theme with the default light and dark palette.
    val darkTheme = style?.darkTheme ?: false
    val palette = style?.palette?.value ?: Palette(
        YooColors.defaultColorsLight,
        YooColors.defaultColorsDark,
    )
    // Stays null when there is no style or no font resources; each resource becomes a Font from
    // its resId and weight.
    val fontFamily =
        style?.fontResources?.let { resources -> FontFamily(resources.map { Font(it.resId, FontWeight(it.weight)) }) }

    YooTheme(
        palette,
        darkTheme,
        fontFamily,
    ) {
        // Throws IllegalStateException when no activity or window is available.
        val window = checkNotNull(LocalActivity.current?.window)
        val statusBarColor = YooTheme.colors.theme.tintBg.toArgb()
        // SideEffect reruns after each successful recomposition, so bar colors follow theme
        // changes.
        SideEffect {
            with(window) {
                setVersionedStatusBarColor(statusBarColor)
                navigationBarColor = statusBarColor
                val insetsController = WindowCompat.getInsetsController(window, window.decorView)
                insetsController.isAppearanceLightStatusBars = !darkTheme
                insetsController.isAppearanceLightNavigationBars = !darkTheme
            }
        }
        content()
    }
}

@Suppress("FunctionName")
internal fun fragmentComposeView(
    context: Context,
    style: ComposeStyle?,
    content: @Composable () -> Unit,
) = ComposeView(context).apply {
    // Disposes the composition when the view tree's lifecycle owner is destroyed.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        ActivityComposeView(
            style = style,
            content = content,
        )
    }
}
