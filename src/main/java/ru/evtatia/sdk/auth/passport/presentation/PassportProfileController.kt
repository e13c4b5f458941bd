/*
 * Connects the passport profile view model to Compose UI. State from the view model is mapped into
 * a UI state for PassportProfileScreen, and user clicks are sent back as actions. Effects take one
 * of three routes: they set local state holders that show bottom sheets and dialogs, they send
 * notices through one shared channel, or they start the Sber ID, VK ID or ESIA activity. Each
 * activity result comes back through its launcher callback as a binding action or as
 * CancelBinding, so every binding flow starts and ends at the view model.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountEnterOAuthCode
import ru.evtatia.sdk.auth.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.model.FeatureFailure
import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangeEmailConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePasswordConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePhoneConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.OpenSocialAccountDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.UnbindSocialAccountDialog
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.getSberIdReturnUrl
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PassportProfileController(
    viewModel: RuntimeViewModel<PassportProfile.State, PassportProfile.Action, PassportProfile.Effect>,
    config: Config,
    remoteConfig: RemoteConfig,
    resultData: ResultData,
    resourceMapper: ResourceMapper,
    showEffect: (PassportProfile.Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // A Channel created with no capacity argument is a rendezvous channel, so each send suspends
    // until PassportProfileScreen or the support sheet receives the notice. remember keeps one
    // channel for the whole lifetime of this composition.
    val channel = remember { Channel<Notice>() }
    // Decides which init action retry sends. It is computed from config on every recomposition.
    val isEmailProcess = config.processType == ProcessType.EMAIL
    // A result carrying a data URI means the Sber ID flow produced a redirect to parse. A non-OK
    // result code or a missing URI is treated as a cancel, so the view model always gets an
    // answer.
    val sberIdLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            val url = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && url != null) {
                viewModel.handleAction(
                    PassportProfile.Action.HandleBindSberIdResponse(
                        uri = url,
                        returnUrl = getSberIdReturnUrl(context)
                    )
                )
            } else {
                viewModel.handleAction(PassportProfile.Action.CancelBinding)
            }
        }
    )
    // Only the result code is checked here. Token and uuid are read as nullable extras and passed
    // on unchanged, even if one of them is null.
    val vkIdLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val silentToken = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken")
                val vkUuid = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid")
                // The redirect URL comes from a string resource, so the binding response uses the
                // same value the app is configured with.
                val redirectUrl = context.getString(R.string.vk_external_oauth_redirect_url)
                viewModel.handleAction(
                    PassportProfile.Action.HandleBindVkIdResponse(
                        token = silentToken,
                        uuid = vkUuid,
                        redirectUrl = redirectUrl
                    )
                )
            } else {
                viewModel.handleAction(PassportProfile.Action.CancelBinding)
            }
        }
    )
    // Works like the Sber ID launcher but needs no return URL. An OK result without a data URI
    // still counts as a cancel.
    val esiaLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            val url = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && url != null) {
                viewModel.handleAction(PassportProfile.Action.HandleBindEsiaResponse(uri = url))
            } else {
                viewModel.handleAction(PassportProfile.Action.CancelBinding)
            }
        }
    )
    // A non-null value in any of these four holders shows its bottom sheet. Setting it back to
    // null removes the sheet at the next recomposition.
    var socialAccountBindingState by remember { mutableStateOf<SocialAccountBindingBottomSheetData?>(null) }
    var changeEmailSuccessState by remember { mutableStateOf<ChangeEmailSuccessBottomSheetData?>(null) }
    var changePhoneSuccessState by remember { mutableStateOf<ChangePhoneSuccessBottomSheetData?>(null) }
    var emailTechnicalSupportState by remember { mutableStateOf<EmailTechnicalSupportBottomSheetData?>(null) }
    // Each sheet has its own sheet state, so dismissing one sheet does not disturb another sheet
    // that is open.
    val socialAccountBindingSheetState = rememberModalBottomSheetState()
    val changeEmailSuccessSheetState = rememberModalBottomSheetState()
    val changePhoneSuccessSheetState = rememberModalBottomSheetState()
    val emailTechnicalSupportSheetState = rememberModalBottomSheetState()
    // rememberSaveable keeps these three confirm flags when the activity is recreated. The sheet
    // data and provider selections, held with plain remember, are lost then.
    var changeEmailConfirmState by rememberSaveable { mutableStateOf(false) }
    var changePasswordConfirmState by rememberSaveable { mutableStateOf(false) }
    var changePhoneConfirmState  by rememberSaveable { mutableStateOf(false) }
    // A non-null provider both shows the dialog and names the account it is about.
    var unbindSocialAccountState by remember { mutableStateOf<OauthServiceProvider?>(null) }
    var openSocialAccountState by remember { mutableStateOf<OauthServiceProvider?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // The handler can suspend, because channel.send waits for a receiver and
    // openSocialAccountService is a suspend function.
    viewModel.effects.observe { effect ->
        when (effect) {
            is PassportProfile.Effect.ShowSuccessMessage -> channel.send(Notice.success(message = effect.message))
            is PassportProfile.Effect.ShowBindSuccessDialog -> {
                // If the remote success text is set, it is used for every provider. Otherwise the
                // localized title is filled with the provider name from resourceMapper.
                socialAccountBindingState = SocialAccountBindingBottomSheetData(
                    title = config.remoteConfig?.sberIdBoundSuccessText ?: context.getString(
                        R.string.auth_social_account_binding_success_dialog_title,
                        resourceMapper.mapServiceProviderToStringName(effect.provider)
                    ),
                    buttonText = context.getString(
                        R.string.auth_social_account_binding_success_dialog_action
                    )
                )
            }

            is PassportProfile.Effect.ShowBindErrorDialog -> {
                // The error sheet reuses the binding sheet holder, so a success sheet and an error
                // sheet cannot be shown at the same time.
                socialAccountBindingState = SocialAccountBindingBottomSheetData(
                    title = resourceMapper.map(effect.failure),
                    buttonText = context.getString(
                        R.string.auth_social_account_binding_error_dialog_action
                    )
                )
            }

            is PassportProfile.Effect.ShowChangeEmailSuccessDialog -> {
                changeEmailSuccessState = ChangeEmailSuccessBottomSheetData(
                    email = effect.email,
                    userHadEmail = effect.userHadEmail,
                    marketingAccepted = effect.marketingAccepted
                )
            }

            is PassportProfile.Effect.ShowChangePhoneSuccessDialog -> {
                changePhoneSuccessState = ChangePhoneSuccessBottomSheetData(
                    phone = effect.phone
                )
            }

            is PassportProfile.Effect.ShowFailure -> {
                // Only a FeatureFailure whose error is ErrorContactTechnicalSupport opens the
                // support sheet. Every other failure becomes an alert notice with the mapped
                // message.
                if (effect.failure is FeatureFailure && effect.failure.error is ErrorContactTechnicalSupport) {
                    emailTechnicalSupportState = EmailTechnicalSupportBottomSheetData(
                        message = resourceMapper.map(effect.failure)
                    )
                } else {
                    channel.send(Notice.alert(resourceMapper.map(effect.failure)))
                }
            }

            is PassportProfile.Effect.ShowChangeEmailConfirmDialog -> {
                // The confirm flags are cleared only by onDismissRequest further down.
                // onConfirmClick only sends an action.
                changeEmailConfirmState = true
            }

            is PassportProfile.Effect.ShowChangePasswordConfirmDialog -> {
                changePasswordConfirmState = true
            }

            is PassportProfile.Effect.ShowChangePhoneConfirmDialog -> {
                changePhoneConfirmState = true
            }

            is PassportProfile.Effect.ShowUnbindSocialAccountDialog -> {
                // Storing the provider opens the unbind dialog. A later effect replaces it.
                unbindSocialAccountState = effect.serviceProvider
            }

            is PassportProfile.Effect.ShowSocialAccountDialog -> {
                openSocialAccountState = effect.serviceProvider
            }

            is PassportProfile.Effect.Finish -> {
                onBack()
            }

            is PassportProfile.Effect.OpenSocialAccountService -> {
                // The process carries both the provider and its OAuth parameters. The helper picks
                // the matching launcher and turns missing parameters into an error notice.
                openSocialAccountService(
                    context = context,
                    config = config,
                    remoteConfig = remoteConfig,
                    sberIdLauncher = sberIdLauncher,
                    channel = channel,
                    vkIdLauncher = vkIdLauncher,
                    esiaLauncher = esiaLauncher,
                    code = effect.process,
                )
            }

            else -> showEffect(effect)
        }
    }
    // Every exception from the view model shows the same generic error notice. The exception
    // itself is not inspected.
    viewModel.exceptions.observe {
        channel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // Progress is shown until the first state arrives and has been mapped with resourceMapper and
    // resultData.
    PassportProfileScreen(
        state = viewModel.states
            .observeAsUiState(initUiState = PassportProfileUiState.Progress) { state ->
                mapToUiState(
                    state = state,
                    resourceMapper = resourceMapper,
                    resultData = resultData
                )
            }.value,
        channel = channel,
        availableSocialAccounts = config.availableSocialAccounts,
        onChangeEmailClick = {
            viewModel.handleAction(PassportProfile.Action.ChangeEmail)
        },
        onChangePhoneClick = {
            viewModel.handleAction(PassportProfile.Action.ChangePhone)
        },
        onChangeNameClick = {
            viewModel.handleAction(PassportProfile.Action.ChangeName)
        },
        onChangePasswordClick = {
            viewModel.handleAction(PassportProfile.Action.ChangePassword)
        },
        onBackClick = onBack,
        onSocialAccountClick = { service, linked ->
            onAccountClick(viewModel, linked, service)
        },
        onRetry = {
            retry(viewModel, isEmailProcess, requireNotNull(config.accessToken))
        }
    )
    // Each sheet below is composed only while its holder is non-null. The dismiss lambda sets the
    // holder back to null, which takes the sheet out of the composition.
    socialAccountBindingState?.let {
        SocialAccountBindingBottomSheet(
            data = it,
            sheetState = socialAccountBindingSheetState,
            onDismiss = {
                socialAccountBindingSheetState.dismiss(coroutineScope) { socialAccountBindingState = null }
            }
        )
    }
    changeEmailSuccessState?.let {
        ChangeEmailSuccessBottomSheet(
            data = it,
            sheetState = changeEmailSuccessSheetState,
            onDismiss = {
                changeEmailSuccessSheetState.dismiss(coroutineScope) { changeEmailSuccessState = null }
            }
        )
    }
    changePhoneSuccessState?.let {
        ChangePhoneSuccessBottomSheet(
            data = it,
            sheetState = changePhoneSuccessSheetState,
            onDismiss = {
                changePhoneSuccessSheetState.dismiss(coroutineScope) { changePhoneSuccessState = null }
            }
        )
    }
    emailTechnicalSupportState?.let {
        // The support sheet also gets the notice channel, so it can send notices into the same
        // stream as the screen.
        EmailTechnicalSupportBottomSheet(
            data = it,
            sheetState = emailTechnicalSupportSheetState,
            channel = channel,
            onDismiss = {
                emailTechnicalSupportSheetState.dismiss(coroutineScope) { emailTechnicalSupportState = null }
            }
        )
    }
    // These three dialogs are driven by the saveable flags, so an open confirm dialog reappears
    // after the activity is recreated.
    if (changeEmailConfirmState) {
        ChangeEmailConfirmDialog(
            onConfirmClick = {
                viewModel.handleAction(PassportProfile.Action.ConfirmChangeEmail)
            },
            onDismissRequest = {
                changeEmailConfirmState = false
            }
        )
    }
    if (changePasswordConfirmState) {
        ChangePasswordConfirmDialog(
            onConfirmClick = {
                viewModel.handleAction(PassportProfile.Action.ConfirmChangePassword)
            },
            onDismissRequest = {
                changePasswordConfirmState = false
            }
        )
    }
    if (changePhoneConfirmState) {
        ChangePhoneConfirmDialog(
            onConfirmClick = {
                viewModel.handleAction(PassportProfile.Action.ConfirmChangePhone)
            },
            onDismissRequest = {
                changePhoneConfirmState = false
            }
        )
    }
    // The remote unbind text applies only to SBER. For any other provider, takeIf returns null and
    // the localized title with the provider name is used. For example, a VK unbind always uses the
    // string resource.
    unbindSocialAccountState?.let { serviceProvider ->
        UnbindSocialAccountDialog(
            text = remoteConfig.sberIdUnboundDialogText?.takeIf { serviceProvider == OauthServiceProvider.SBER }
                ?: stringResource(
                    R.string.auth_unbind_social_account_dialog_title,
                    resourceMapper.mapServiceProviderToStringName(serviceProvider)
                ),
            onConfirmClick = {
                viewModel.handleAction(
                    PassportProfile.Action.UnbindSocialAccount(
                        serviceProvider = serviceProvider
                    )
                )
            },
            onDismissRequest = {
                unbindSocialAccountState = null
            }
        )
    }
    // Confirming sends StartBindingSocialAccount for the chosen provider. The dialog stays open
    // until onDismissRequest clears the state.
    openSocialAccountState?.let { serviceProvider ->
        OpenSocialAccountDialog(serviceProvider = serviceProvider,
            onConfirmClick = {
                viewModel.handleAction(
                    PassportProfile.Action.StartBindingSocialAccount(
                        serviceProvider = serviceProvider
                    )
                )
            }, onDismissRequest = { openSocialAccountState = null })
    }
}

/**
 * A linked account starts the unbind flow and an unlinked one opens the binding dialog. Both
 * decisions are left to the view model, which answers with effects.
 */
private fun onAccountClick(
    viewModel: RuntimeViewModel<PassportProfile.State, PassportProfile.Action, PassportProfile.Effect>,
    linked: Boolean,
    service: OauthServiceProvider
) {
    if (linked) {
        viewModel.handleAction(
            PassportProfile.Action.StartUnbindSocialAccount(
                serviceProvider = service
            )
        )
    } else {
        viewModel.handleAction(
            PassportProfile.Action.OpenSocialAccountDialog(
                serviceProvider = service
            )
        )
    }
}

/**
 * Retry repeats the init action for the current process type with the same access token. EMAIL
 * processes use InitEmailProcess and all others use Init.
 */
private fun retry(
    viewModel: RuntimeViewModel<PassportProfile.State, PassportProfile.Action, PassportProfile.Effect>,
    isEmailProcess: Boolean,
    accessToken: String
) {
    if (isEmailProcess) {
        viewModel.handleAction(PassportProfile.Action.InitEmailProcess(accessToken = accessToken))
    } else {
        viewModel.handleAction(PassportProfile.Action.Init(accessToken = accessToken))
    }
}

/**
 * Sends the OAuth process to the launcher for its provider. It suspends only when it has to send
 * an error notice.
 */
private suspend fun openSocialAccountService(
    context: Context,
    config: Config,
    remoteConfig: RemoteConfig,
    sberIdLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    channel: Channel<Notice>,
    vkIdLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    esiaLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    code: ConnectSocialAccountEnterOAuthCode,
) {
    // The safe casts give null when the parameters do not match the provider, and each helper
    // reports that as an error. Providers other than SBER, VK and ESIA are ignored without any
    // notice.
    when (code.oauthService) {
        OauthServiceProvider.SBER -> {
            openSbol(
                context,
                config,
                remoteConfig,
                sberIdLauncher,
                channel,
                code.oauthCodeParameters as? SberOauthCodeParameters
            )
        }

        OauthServiceProvider.VK -> {
            openVk(
                context,
                config,
                vkIdLauncher,
                channel,
                code.oauthCodeParameters as? VkOauthCodeParameters
            )
        }

        OauthServiceProvider.ESIA -> {
            openEsia(
                context,
                config,
                esiaLauncher,
                channel,
                code.oauthCodeParameters as? EsiaOauthCodeParameters
            )
        }

        else -> Unit
    }
}

/**
 * Missing ESIA parameters produce the generic error notice. Otherwise the ESIA activity is started
 * with config and the parameters.
 */
private suspend fun openEsia(
    context: Context,
    config: Config,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    channel: Channel<Notice>,
    parameters: EsiaOauthCodeParameters?,
) {
    if (parameters == null) showErrorMessage(channel, context) else launcher.launch(
        EsiaActivity.createIntent(
            context,
            config,
            parameters
        )
    )
}

/**
 * Both the parameters and a Sber return URL are required. If either is null, nothing is launched
 * and the generic error notice is sent.
 */
private suspend fun openSbol(
    context: Context,
    config: Config,
    remoteConfig: RemoteConfig,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    channel: Channel<Notice>,
    parameters: SberOauthCodeParameters?,
) {
    // This is the same return URL that the Sber ID launcher callback passes back with the
    // response.
    val redirectUrl = getSberIdReturnUrl(context)
    if (parameters == null || redirectUrl == null) showErrorMessage(
        channel,
        context
    ) else launcher.launch(
        SberIdActivity.createIntent(
            context = context,
            config = config,
            sberParameters = parameters,
            redirectUrl = redirectUrl,
            openSberIdDialogText = remoteConfig.openSberIdDialogText,
        )
    )
}

/**
 * The parameters are only checked for null. VkIdActivity receives just the context and config, and
 * its result comes back through vkIdLauncher.
 */
private suspend fun openVk(
    context: Context,
    config: Config,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    channel: Channel<Notice>,
    parameters: VkOauthCodeParameters?,
) {
    if (parameters == null) showErrorMessage(channel, context) else launcher.launch(
        VkIdActivity.createIntent(
            context = context,
            config = config
        )
    )
}

/**
 * All launch failures share the default error string, sent through noticeError on the screen's
 * notice channel.
 */
private suspend fun showErrorMessage(channel: Channel<Notice>, context: Context) =
    channel.noticeError(context.getString(R.string.auth_default_error))
