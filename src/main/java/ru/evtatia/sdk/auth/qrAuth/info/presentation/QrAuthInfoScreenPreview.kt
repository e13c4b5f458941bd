/*
 * Renders QrAuthInfoScreen in the IDE preview for four QrAuthInfoUiState variants: Content,
 * ErrorInfo, ErrorAccept and Progress. Every preview passes no-op callbacks and a null
 * navController, so only uiState differs and each shows how the screen draws that state alone.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel

@Preview(name = "Content")
@Composable
fun QrAuthInfoScreenContentPreview() {
    // remember keeps one Channel across recompositions of the preview; without it each
    // recomposition would hand the screen a new, empty channel.
    QrAuthInfoScreen(
        uiState = QrAuthInfoUiState.Content("dwdwdw dwdwdw dwdwdw"),
        uiEvents = remember { Channel() },
        exit = {},
        restart = {},
        navigateStart = {},
        navigateToExtraLogin = {},
        navController = null
    )
}

@Preview(name = "ErrorInfo")
@Composable
fun QrAuthInfoScreenErrorInfoPreview() {
    QrAuthInfoScreen(
        uiState = QrAuthInfoUiState.ErrorInfo("dsdsdsdsdsds"),
        uiEvents = remember { Channel() },
        exit = {},
        restart = {},
        navigateStart = {},
        navigateToExtraLogin = {},
        navController = null
    )
}

@Preview(name = "ErrorAccept")
@Composable
fun QrAuthInfoScreenErrorAcceptPreview() {
    QrAuthInfoScreen(
        uiState = QrAuthInfoUiState.ErrorAccept("dsdsd sdsdsds"),
        uiEvents = remember { Channel() },
        exit = {},
        restart = {},
        navigateStart = {},
        navigateToExtraLogin = {},
        navController = null
    )
}

/**
 * Progress is passed as an object with no text, while the other three states each take a string.
 */
@Preview(name = "Progress")
@Composable
fun QrAuthInfoScreenProgressPreview() {
    QrAuthInfoScreen(
        uiState = QrAuthInfoUiState.Progress,
        uiEvents = remember { Channel() },
        exit = {},
        restart = {},
        navigateStart = {},
        navigateToExtraLogin = {},
        navController = null
    )
}
