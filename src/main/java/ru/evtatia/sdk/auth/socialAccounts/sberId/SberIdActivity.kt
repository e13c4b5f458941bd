/*
 * Hosts the Sber ID sign-in as a small RuntimeViewModel screen. An intent carrying an answer goes
 * to deliverAnswer and builds no UI. Otherwise the view model starts with Empty and one opening
 * effect, the dialog or a direct open, chosen by whether a dialog text came with the intent.
 * SberIdBusinessLogic handles later actions, SberIdController draws the screen, and answers that
 * arrive later come through onNewIntent.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdController
import ru.evtatia.sdk.auth.utils.deliverAnswer
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Hosts the Sber ID sign-in: with a dialog text it asks first, else opens Sber ID at once. Sber
 * ID's answer comes back to this activity as a link, whose address is the result.
 */
class SberIdActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An answer link ends the setup here, so no view model or content is created.
        if (deliverAnswer(intent)) return
        // A null text means Sber ID opens without asking first.
        val dialogText = intent.getStringExtra(EXTRA_DIALOG_TEXT)
        // The factory is used only when no view model exists under FEATURE_NAME. showEffect,
        // showState and source inside it come from the receiver that the runtime gives these
        // lambdas.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel<SberId.State, SberId.Action, SberId.Effect>(
                FEATURE_NAME,
                {
                    Out(SberId.State.Empty) {
                        // The opening effect depends only on whether a dialog text came. It is
                        // sent before the first state is drawn.
                        output { showEffect(if (dialogText != null) SberId.Effect.OpenSberDialog else SberId.Effect.Open) }
                        input { showState(this.state) }
                    }
                },
                { SberIdBusinessLogic(showEffect, source) },
            ) as T
        }
        // The view model is looked up by FEATURE_NAME, so it outlives configuration changes, and
        // the dialog text it captured stays the one from its creation. The cast is unchecked
        // because the generic types are erased.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(this, factory)[FEATURE_NAME, RuntimeViewModel::class.java]
            as RuntimeViewModel<SberId.State, SberId.Action, SberId.Effect>
        setContent {
            // The dialog title falls back to the default access title. showEffect is given as a
            // lambda that does nothing, and back finishes the activity.
            SberIdController(
                viewModel = viewModel,
                dialogTitle = dialogText ?: getString(R.string.auth_allow_access_dialog_title),
                showEffect = {},
                onBack = ::finish,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An answer arriving while the activity runs also goes through deliverAnswer.
        deliverAnswer(intent)
    }

    companion object {
        private const val FEATURE_NAME = "SberId"
        private const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.config"
        /**
         * A null dialog text is put as a null extra, which getStringExtra reads back as null.
         */
        private const val EXTRA_DIALOG_TEXT = "ru.evtatia.sdk.auth.openSberIdDialogText"

        /**
         * Puts the config, the Sber parameters, the return url and the dialog text. Of these
         * extras, this class itself reads only the dialog text.
         */
        fun createIntent(
            context: Context,
            config: Config,
            sberParameters: SberOauthCodeParameters,
            redirectUrl: String,
            openSberIdDialogText: String?,
        ): Intent = Intent(context, SberIdActivity::class.java)
            .putExtra(EXTRA_CONFIG, config)
            .putExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters", sberParameters)
            .putExtra("ru.evtatia.sdk.auth.sberReturnUrl", redirectUrl)
            .putExtra(EXTRA_DIALOG_TEXT, openSberIdDialogText)
    }
}
