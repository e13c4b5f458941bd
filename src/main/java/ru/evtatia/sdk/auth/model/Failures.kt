package ru.evtatia.sdk.auth.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The process answered with an error of its own ([error]). */
@Keep
@Parcelize
internal data class FeatureFailure(val error: ProcessError) : Failure()

/** The server failed; it may say when to try again. */
@Keep
@Parcelize
internal data class TechnicalFailure(val retryAfter: Long? = null) : Failure()

/** The token is missing, expired or revoked. */
@Keep
@Parcelize
internal object InvalidTokenFailure : Failure()

/** The server answered something this client does not know: the app must be updated. */
@Keep
@Parcelize
internal object UpdateRequireFailure : Failure()
