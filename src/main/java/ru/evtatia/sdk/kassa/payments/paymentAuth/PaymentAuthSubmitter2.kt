/*
 * Submits payment auth for the current user through the process repository and turns the
 * repository result into a PaymentAuthResult. With no token a plain process call is made; with a
 * token the answer may also ask for more auth or report retryable API errors. A finished process
 * has its token saved, then cleared straight away when clearTokenOnSuccess is true.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.metrics.ErrorReporter
import ru.evtatia.sdk.kassa.payments.model.AuthTypeParams
import ru.evtatia.sdk.kassa.payments.model.AuthorizedUser
import ru.evtatia.sdk.kassa.payments.model.ErrorEvent
import ru.evtatia.sdk.kassa.payments.model.FailureResult
import ru.evtatia.sdk.kassa.payments.model.PaymentApiException
import ru.evtatia.sdk.kassa.payments.model.SuccessResult
import ru.evtatia.sdk.kassa.payments.payment.CurrentUserRepository

/**
 * Class that submits payment auth.
 */
class PaymentAuthSubmitter2(
    private val processPaymentAuthRepository: ProcessPaymentAuthRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val paymentAuthTokenRepository: PaymentAuthTokenRepository,
    private val errorReporter: ErrorReporter
) : PaymentAuthSubmitter {

    /**
     * Submits payment auth with parameters provided.
     *
     * Saves the received token and clears it afterwards if [clearTokenOnSuccess] param is set to true.
     *
     * @param token payment auth token; when null, payment auth is processed without it.
     * @param clearTokenOnSuccess if true, clear the token after successful submit.
     */
    suspend fun submitPaymentAuth(
        token: String?,
        clearTokenOnSuccess: Boolean
    ): PaymentAuthResult {

        val user = currentUserRepository.getCurrentUser()

        if (user !is AuthorizedUser) {
            // Payment auth is submitted only for an authorized user.
            val exception = IllegalStateException("can't submit payment auth for anonymous user")
            // The anonymous case is reported before returning, so it reaches the error reporter as
            // well as the caller.
            errorReporter.reportError(ErrorEvent(exception))
            return PaymentAuthFailure(exception)
        }

        return if (token == null) {
            when (val result = processPaymentAuthRepository.processPaymentAuth(user)) {
                is SuccessResult -> {

                    when (val processResult = result.value) {
                        is PaymentAuthFinished -> {
                            // The save always comes first, so with clearTokenOnSuccess true each
                            // save is followed at once by a clear.
                            paymentAuthTokenRepository.saveToken(processResult.token)

                            if (clearTokenOnSuccess) {
                                paymentAuthTokenRepository.clearToken()
                            }
                        }
                        else -> Unit
                    }

                    // Any other successful outcome, including a request for more auth, ends here
                    // as Done in this tokenless path.
                    PaymentAuthResult.Done
                }
                is FailureResult -> {
                    // Repository failures are passed on unchanged, with no reporting and no error
                    // code check.
                    PaymentAuthFailure(result.error)
                }
            }
        } else {
            // The token is sent along with the user, and only this path inspects
            // PaymentAuthRequired and API error codes.
            when (val result = processPaymentAuthRepository.processPaymentAuth(user, token)) {
                is SuccessResult -> {

                    when (val processResult = result.value) {
                        is PaymentAuthFinished -> {
                            paymentAuthTokenRepository.saveToken(processResult.token)

                            if (clearTokenOnSuccess) {
                                paymentAuthTokenRepository.clearToken()
                            }
                        }
                        is PaymentAuthRequired -> {
                            val authType = processResult.authType
                            when (authType) {
                                is AuthTypeParams -> {
                                    // A null retry count or any count other than zero, for example
                                    // 3, asks for auth again; a count of exactly 0 leaves the flow
                                    // Idle.
                                    if ((authType.retryCount == null) || (authType.retryCount != 0)) {
                                        return PaymentAuthResult.RequiresAuth(authType)
                                    } else {
                                        return PaymentAuthResult.Idle
                                    }
                                }
                                else -> return PaymentAuthFailure(
                                    IllegalStateException(
                                        "Auth type: ${processResult.authType} not supported"
                                    )
                                )
                            }
                        }
                    }

                    // Reached only by successful outcomes that did not return early, such as a
                    // finished process.
                    PaymentAuthResult.Done
                }
                is FailureResult -> {
                    val error = result.error
                    // Errors that are not PaymentApiException give a null code and fall to the
                    // plain failure branch.
                    val paymentApiError = (error as? PaymentApiException)?.apiError()
                    // Error codes are matched by their position in the error code enum:
                    // 13, 16, 19 and 20 are retryable, 17 leaves payment auth idle.
                    when (paymentApiError?.code?.ordinal) {
                        13, 16, 19, 20 -> PaymentAuthResult.RetryableError(error)
                        17 -> PaymentAuthResult.Idle
                        else -> PaymentAuthFailure(error)
                    }
                }
            }
        }
    }

}
