/*
 * Wraps two shared button composables, ProgressButton and FlatButton, in themed variants that
 * differ mainly in the ButtonColors they build from YooTheme. Each variant reads theme colors
 * during composition, builds a ButtonColors with ButtonDefaults.buttonColors and forwards it with
 * the caller's text, modifier, enabled flag and click handler. Primary, colored-primary and
 * secondary variants also forward a loading flag and use the inverse ripple. Flat variants take no
 * loading flag. Every variant shows YooTheme.colors.type.disable as its disabled text color.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
public fun PrimaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Only the enabled colors are specific to this variant; the disabled pair is shared with the
    // colored-primary and secondary variants.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = YooTheme.colors.theme.button.surfaceTint,
        contentColor = YooTheme.colors.theme.button.textInverse,
        disabledBackgroundColor = YooTheme.colors.background.actionRipple,
        disabledContentColor = YooTheme.colors.type.disable,
    )

    // The loading and enabled flags are forwarded exactly as the caller passed them.
    ProgressButton(
        text = text,
        modifier = modifier,
        loading = loading,
        enabled = enabled,
        colors = colors,
        rippleType = RippleType.Inverse,
        onClick = onClick
    )
}

/**
 * onClick comes before the Color parameters, so callers cannot use trailing-lambda syntax for it
 * and must pass it by name or by position.
 */
@Composable
public fun PrimaryColoredButtonView(
    text: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color = YooTheme.colors.theme.button.textInverse
) {
    // The caller's colors apply only while enabled, because the disabled background and text still
    // come from the theme.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = YooTheme.colors.background.actionRipple,
        disabledContentColor = YooTheme.colors.type.disable,
    )

    ProgressButton(
        text = text,
        modifier = modifier,
        loading = loading,
        enabled = enabled,
        colors = colors,
        rippleType = RippleType.Inverse,
        onClick = onClick
    )
}

@Composable
public fun SecondaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The ghost surface and action text set this variant apart from the primary one.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = YooTheme.colors.theme.button.surfaceGhost,
        contentColor = YooTheme.colors.theme.button.textAction,
        disabledBackgroundColor = YooTheme.colors.background.actionRipple,
        disabledContentColor = YooTheme.colors.type.disable,
    )

    ProgressButton(
        text = text,
        modifier = modifier,
        loading = loading,
        enabled = enabled,
        colors = colors,
        rippleType = RippleType.Inverse,
        onClick = onClick
    )
}

@Composable
public fun FlatButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The background is transparent whether enabled or not, so only the text color shows the
    // disabled state.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = YooTheme.colors.theme.button.textLink,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = YooTheme.colors.type.disable,
    )

    // FlatButton takes no loading argument, which is why the flat variants have no loading
    // parameter.
    FlatButton(
        text = text,
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
public fun FlatAlertButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // This matches FlatButtonView except that the enabled text uses the theme's alert color.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = YooTheme.colors.type.alert,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = YooTheme.colors.type.disable,
    )

    FlatButton(
        text = text,
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        onClick = onClick
    )
}
