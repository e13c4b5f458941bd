/*
 * Connects the phone-entry view model to its screen and to the overlays it can open: the country
 * picker, the password-recovery sheet, the expiry dialog and the wait-confirmation sheet.
 * View-model effects and exceptions are turned either into local visibility flags or into notices
 * on one channel, and the screen reads that same channel. Each overlay is drawn only while its
 * flag or data holder is set. Its dismiss path clears that flag and, for the country picker, sends
 * the matching action back to the view model.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.CountryCallingCode
import ru.evtatia.sdk.auth.model.FeatureFailure
import ru.evtatia.sdk.auth.model.RegistrationProcessError
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.phone.countries.impl.PhoneCountriesViewModelFactory
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheet
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

/**
 * Effects this controller does not handle itself go to showEffect; processType, processId and time
 * are passed into every expiration check the screen asks for.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PhoneEnterController(
    viewModel: RuntimeViewModel<PhoneEnter.State, PhoneEnter.Action, PhoneEnter.Effect>,
    config: Config?,
    processType: ProcessType,
    processId: String,
    time: OffsetDateTime?,
    status: OauthResult.OauthLinkStatus?,
    phoneCountries: List<CountryCallingCode>,
    resourceMapper: ResourceMapper,
    showEffect: (PhoneEnter.Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // One notice channel feeds the screen, the failure mapping below, the generic exception alert
    // and the support sheet, so all their messages appear in one place.
    val noticePhoneEnterVm = remember { Channel<Notice>() }
    val coroutineScope = rememberCoroutineScope()
    // Starts as the first country, or null for an empty list. The picker below needs it to be
    // non-null, so it relies on ShowCountries supplying a country first.
    val selectedCountryState = remember { mutableStateOf(phoneCountries.firstOrNull()) }
    val showPhoneCountries = remember { mutableStateOf(false) }
    // Only this flag uses rememberSaveable, so after the activity is recreated the expiry dialog
    // comes back while the other overlays stay closed.
    val showExpireDialog = rememberSaveable { mutableStateOf(false) }
    val activePasswordRecovery = remember {
        mutableStateOf<EmailTechnicalSupportBottomSheetData?>(
            null
        )
    }
    val activeWaitConfirmation = remember {
        mutableStateOf<WaitConfirmationBottomSheetData?>(
            null
        )
    }
    val countrySheetState = rememberModalBottomSheetState()
    val passwordRecoverySheetState = rememberModalBottomSheetState()
    val waitConfirmationSheetState = rememberModalBottomSheetState()

    // Passed to handleFailure as the callback that opens the wait-confirmation sheet for the given
    // time.
    val runConfirmRunAssist: (OffsetDateTime) -> Unit = { time ->
        activeWaitConfirmation.value = WaitConfirmationBottomSheetData(time)
    }
    viewModel.effects.observe { effect ->
        when (effect) {
            is PhoneEnter.Effect.ShowCountries -> {
                // The flag is set before the country, but both are read in the same recomposition,
                // so the picker gets the country from the effect.
                showPhoneCountries.value = true
                selectedCountryState.value = effect.selectedCountry
            }

            is PhoneEnter.Effect.ShowExpireDialog -> showExpireDialog.value = true
            is PhoneEnter.Effect.ShowError -> {
                val failure = effect.failure
                // An expired registration process opens the restart dialog; every other failure
                // becomes a notice through handleFailure.
                if (failure is FeatureFailure && failure.error is RegistrationProcessError.ProcessExpired) {
                    showExpireDialog.value = true
                } else {
                    noticePhoneEnterVm.handleFailure(
                        failure,
                        resourceMapper,
                        runConfirmRunAssist,
                    )
                }
            }

            else -> showEffect(effect)
        }
    }
    // Any exception from the view model is shown as the same default alert, whatever its type.
    viewModel.exceptions.observe {
        noticePhoneEnterVm.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // The screen sees PreLoad until the view model sends its first state, and each later state
    // goes through mapToUiState.
    val state by viewModel.states.observeAsUiState(PhoneEnterUiState.PreLoad) { it.mapToUiState() }

    PhoneEnterScreen(
        uiState = state,
        channel = noticePhoneEnterVm,
        processConfig = config,
        processType = processType,
        status = status,
        withPhoneCountries = phoneCountries.isNotEmpty(),
        onBack = onBack,
        onShowCountries = remember(viewModel) {
            { viewModel.handleAction(PhoneEnter.Action.ShowCountries) }
        },
        onCheckExpiration = remember(viewModel, processType, processId, time) {
            {
                // The screen supplies the last argument; the process values come from the keys, so
                // the lambda is rebuilt whenever one of them changes.
                viewModel.handleAction(PhoneEnter.Action.CheckExpiration(processType, processId, time, it))
            }
        },
        onPasswordRecovery = remember(context) {
            {
                // The sheet data only carries a title, resolved from the current context.
                activePasswordRecovery.value = EmailTechnicalSupportBottomSheetData(
                    title = context.getString(R.string.auth_password_recovery_dialog_title)
                )
            }
        },
        onOpenIdentificationInfo = remember(viewModel) {
            { viewModel.handleAction(PhoneEnter.Action.OpenIdentificationInfo) }
        }
    )
    if (showPhoneCountries.value) {
        // Throws when the flag is set but no country is selected, for example when phoneCountries
        // is empty.
        val selectedCountry = requireNotNull(selectedCountryState.value)
        PhoneCountriesBottomSheet(
            viewModelFactory = PhoneCountriesViewModelFactory(data = phoneCountries),
            phoneCountries = phoneCountries,
            selectedCountry = selectedCountry,
            selectNewCountry = { item ->
                countrySheetState.dismiss(coroutineScope) {
                    // Both paths clear the flag inside the dismiss block before sending the
                    // action: a chosen country becomes SelectCountry, and closing the sheet
                    // becomes CloseDialog.
                    showPhoneCountries.value = false
                    viewModel.handleAction(PhoneEnter.Action.SelectCountry(item))
                }
            },
            sheetState = countrySheetState,
            onDismiss = {
                countrySheetState.dismiss(coroutineScope) {
                    showPhoneCountries.value = false
                    viewModel.handleAction(PhoneEnter.Action.CloseDialog)
                }
            }
        )
    }

    // The data holder itself marks whether the sheet is open; setting it back to null on dismiss
    // removes the sheet.
    if (activePasswordRecovery.value != null) {
        EmailTechnicalSupportBottomSheet(
            data = activePasswordRecovery.value!!,
            sheetState = passwordRecoverySheetState,
            channel = noticePhoneEnterVm,
            onDismiss = {
                passwordRecoverySheetState.dismiss(coroutineScope) { activePasswordRecovery.value = null }
            }
        )
    }
    // Restart goes to the view model, but dismissing only hides the dialog, so a new expiry effect
    // can show it again.
    if (showExpireDialog.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = processType,
            onRestart = { viewModel.handleAction(PhoneEnter.Action.RestartProcess) },
            onDismiss = { showExpireDialog.value = false }
        )
    }

    // Opened only through runConfirmRunAssist during failure handling, and closed by clearing its
    // data after the sheet is dismissed.
    if (activeWaitConfirmation.value != null) {
        WaitConfirmationBottomSheet(
            data = activeWaitConfirmation.value!!,
            sheetState = waitConfirmationSheetState,
            onDismiss = {
                waitConfirmationSheetState.dismiss(coroutineScope) {
                    activeWaitConfirmation.value = null
                }
            }
        )
    }
}
