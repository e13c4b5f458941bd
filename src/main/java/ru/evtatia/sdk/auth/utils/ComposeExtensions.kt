/*
 * Sends alert or success notices into a Notice channel, routes a failure either to a callback or
 * to a mapped alert, and fetches a ViewModel from a store owner under an explicit key.
 */
package ru.evtatia.sdk.auth.utils

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.model.FeatureFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice

suspend fun Channel<Notice>.handleFailure(failure: Failure, resourceMapper: ResourceMapper, showWaitConfirmationBottomSheet: (estimation: OffsetDateTime) -> Unit) {
    // A too-frequent-resend error only triggers the callback with its next allowed resend time,
    // and no alert is sent for it.
    if (failure is FeatureFailure && failure.error is ErrorTooFrequentlyResend) {
        showWaitConfirmationBottomSheet(failure.error.nextResendFrom)
        return
    }

    noticeError(resourceMapper.map(failure))
}

suspend fun Channel<Notice>.noticeError(message: String) {
    send(Notice.alert(message))
}

suspend fun Channel<Notice>.noticeSuccess(message: String) {
    send(Notice.success(message))
}

@Composable
inline fun <reified VM : ViewModel> viewModel(
    key: String,
    owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    },
    viewModelFactory: () -> ViewModelProvider.Factory,
): VM {
    // If a model is already stored under this key, it is returned; the factory lambda runs on
    // every call but is used only when the key is new.
    return ViewModelProvider(owner.viewModelStore, viewModelFactory()).get(key, VM::class.java)
}
