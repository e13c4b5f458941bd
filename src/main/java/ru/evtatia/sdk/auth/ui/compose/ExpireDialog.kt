package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

/**
 * Tells that the process of [processType] has expired: it can only be started again. Restart
 * closes the dialog too.
 */
@Composable
internal fun ExpireDialog(
    resourceMapper: ResourceMapper,
    processType: ProcessType,
    onRestart: () -> Unit,
    onDismiss: () -> Unit,
) {
    YmAlertDialog(
        title = stringResource(R.string.auth_default_error),
        message = resourceMapper.mapExpired(processType),
        positiveButtonText = stringResource(R.string.auth_loading_social_account_dialog_ok),
        onPositiveButtonClick = {
            onRestart()
            onDismiss()
        },
        onDismissRequest = onDismiss,
    )
}
