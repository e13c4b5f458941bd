package ru.evtatia.sdk.auth.utils

import android.content.Context
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.model.FeatureFailure

/** Turns failures and providers into the texts the auth screens show. */
class ResourceMapper(private val context: Context) {

    /** The server's own message where the error has one, else the generic error text. */
    fun map(failure: Failure): String {
        val error = (failure as? FeatureFailure)?.error
        val message = (error as? ErrorOauthAccountNotConnected)?.message
        return message ?: context.getString(R.string.auth_default_error)
    }

    /** The name a person knows the provider's sign-in by. */
    fun mapServiceProviderToStringName(provider: OauthServiceProvider): String = when (provider) {
        OauthServiceProvider.SBER -> "Sber ID"
        OauthServiceProvider.ESIA -> "Gosuslugi"
        OauthServiceProvider.VK -> "VK ID"
        OauthServiceProvider.APPLE -> "Apple ID"
    }

    /** The text of the expire dialog: the process ran out of time and starts again. */
    fun mapExpired(processType: ProcessType): String =
        "The time for ${processType.name.lowercase().replace('_', ' ')} has run out. Start again."
}
