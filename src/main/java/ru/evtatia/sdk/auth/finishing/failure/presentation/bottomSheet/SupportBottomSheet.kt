/*
 * Shows a modal bottom sheet with two support contacts, a phone call and an email, each passed to
 * the caller's callback.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView

/** The support contacts: a call to [phone] or an email. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SupportBottomSheet(
    phone: String,
    sheetState: SheetState,
    onEmailClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The caller owns sheetState and can open or hide the sheet with it; swiping the sheet away or
    // tapping outside it calls onDismissRequest.
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState) {
        Column(Modifier.padding(16.dp)) {
            // The phone button's label is the number itself; the email button has a fixed label.
            FlatButtonView(text = phone, onClick = onPhoneClick)
            FlatButtonView(text = "Email", onClick = onEmailClick)
        }
    }
}
