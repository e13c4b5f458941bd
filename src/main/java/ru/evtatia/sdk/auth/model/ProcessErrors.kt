package ru.evtatia.sdk.auth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

/** A code was asked for again too soon; the next one may be asked for from [nextResendFrom]. */
@Keep
@Parcelize
internal data class ErrorTooFrequentlyResend(
    @SerializedName("nextResendFrom")
    val nextResendFrom: OffsetDateTime
) : ProcessError()

/** No account has the given login. */
@Keep
@Parcelize
internal object ErrorAccountNotFound : ProcessError()

/** The step cannot go on without the support team. */
@Keep
@Parcelize
internal object ErrorContactTechnicalSupport : ProcessError()

/** The password breaks the server's password rules; [title] says which. */
@Keep
@Parcelize
internal data class ErrorPasswordRequirementsViolated(
    @SerializedName("title")
    val title: String
) : ProcessError()

/** No account is bound to the social account of [oauthServiceProvider] ([email] is its address). */
@Keep
@Parcelize
internal data class ErrorOauthAccountNotConnected(
    @SerializedName("oauthServiceProvider")
    val oauthServiceProvider: OauthServiceProvider,
    @SerializedName("message")
    val message: String?,
    @SerializedName("email")
    val email: String?,
) : ProcessError()

/** Errors of a registration process. */
@Keep
internal sealed class RegistrationProcessError : ProcessError() {

    /** The process has expired: it must be started again. */
    @Keep
    @Parcelize
    object ProcessExpired : RegistrationProcessError()
}
