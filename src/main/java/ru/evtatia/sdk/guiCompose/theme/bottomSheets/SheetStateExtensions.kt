package ru.evtatia.sdk.guiCompose.theme.bottomSheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the sheet with its animation in [scope] and calls [onDismissed] once it is hidden, so the
 * caller can drop the sheet from composition only after it has slid away.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.dismiss(scope: CoroutineScope, onDismissed: () -> Unit) {
    scope.launch { hide() }.invokeOnCompletion {
        if (!isVisible) onDismissed()
    }
}
