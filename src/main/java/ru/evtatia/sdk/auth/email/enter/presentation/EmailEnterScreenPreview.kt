/*
 * Shows the email entry screen in the IDE preview with an empty, idle Content state, an effect
 * channel that never receives anything, and no-op callbacks.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.ui.compose.previewConfigDefault

@Preview
@Composable
private fun EmailEnterScreenPreview() {
    // remember keeps the same Channel across recompositions, and nothing is ever sent to it.
    val effectsFlow = remember { Channel<EmailEnterUiEffect>() }
    val state = EmailEnterUiState.Content(false, "", false, false, null)
    EmailEnterScreen(state, effectsFlow, previewConfigDefault, null, false, null, {}, {},  {})
}
