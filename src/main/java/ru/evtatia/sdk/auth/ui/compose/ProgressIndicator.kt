/*
 * Draws a theme-tinted circular spinner, centred over all the space it is given, while visible is
 * true, and emits nothing otherwise.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun ProgressIndicator(visible: Boolean) {
    // When false, no layout is emitted, so the indicator takes no space.
    if (visible) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier,
                color = YooTheme.colors.theme.tint,
            )
        }
    }
}
