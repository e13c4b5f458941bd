/*
 * Shows short result and support messages as modal bottom sheets. Each public sheet takes its data
 * class, a SheetState and onDismiss, and fills a padded column inside the shared InfoSheet
 * wrapper. The button in every sheet calls the same onDismiss that the sheet gets as its dismiss
 * request. Closing by the button and closing the sheet itself both reach the caller through that
 * one callback.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/** The result of binding a social account: its [title] and the text of the close button. */
data class SocialAccountBindingBottomSheetData(val title: String, val buttonText: String)

/** The new email of the account; [userHadEmail] tells a change from a first email. */
data class ChangeEmailSuccessBottomSheetData(val email: String, val userHadEmail: Boolean, val marketingAccepted: Boolean)

/** The new phone of the account. */
data class ChangePhoneSuccessBottomSheetData(val phone: String)

/** A step that only the support team can help with: its [title] and [message]. */
data class EmailTechnicalSupportBottomSheetData(val title: String? = null, val message: String? = null)

/**
 * Owns the one ModalBottomSheet that every sheet here uses. onDismiss goes in as onDismissRequest,
 * and the caller's content runs in a Column with 16 dp padding on every side, so it lays out top
 * to bottom in ColumnScope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InfoSheet(sheetState: SheetState, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.padding(16.dp), content = content)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SocialAccountBindingBottomSheet(data: SocialAccountBindingBottomSheetData, sheetState: SheetState, onDismiss: () -> Unit) {
    InfoSheet(sheetState, onDismiss) {
        Text(data.title)
        PrimaryButtonView(text = data.buttonText, onClick = onDismiss)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeEmailSuccessBottomSheet(data: ChangeEmailSuccessBottomSheetData, sheetState: SheetState, onDismiss: () -> Unit) {
    InfoSheet(sheetState, onDismiss) {
        // userHadEmail picks the wording. True means the account already had an email, giving the
        // changed text with the new address; false means a first email, giving the added text.
        Text(if (data.userHadEmail) "The email is changed to ${data.email}" else "The email ${data.email} is added")
        PrimaryButtonView(text = "OK", onClick = onDismiss)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePhoneSuccessBottomSheet(data: ChangePhoneSuccessBottomSheetData, sheetState: SheetState, onDismiss: () -> Unit) {
    InfoSheet(sheetState, onDismiss) {
        Text("The phone is changed to ${data.phone}")
        PrimaryButtonView(text = "OK", onClick = onDismiss)
    }
}

@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailTechnicalSupportBottomSheet(
    data: EmailTechnicalSupportBottomSheetData,
    sheetState: SheetState,
    channel: Channel<Notice>,
    onDismiss: () -> Unit,
) {
    InfoSheet(sheetState, onDismiss) {
        // title and message are each shown only when non-null, so with both null the sheet holds
        // just the OK button.
        data.title?.let { Text(it) }
        data.message?.let { Text(it) }
        PrimaryButtonView(text = "OK", onClick = onDismiss)
    }
}
