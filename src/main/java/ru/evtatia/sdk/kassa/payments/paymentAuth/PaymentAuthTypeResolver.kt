/*
 * Fetches the auth type for an amount and flag from the repository and maps it to an
 * AuthTypeAction: no auth type keeps the flag, parameters are wrapped as state, and a failure or
 * any other type becomes AuthTypeError.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.AuthTypeOption
import ru.evtatia.sdk.kassa.payments.model.AuthTypeParams
import ru.evtatia.sdk.kassa.payments.model.FailureResult
import ru.evtatia.sdk.kassa.payments.model.NoneAuthType
import ru.evtatia.sdk.kassa.payments.model.SuccessResult

/**
 * Class that provide auth type for user.
 */
class PaymentAuthTypeResolver(
    private val paymentAuthTypeRepository: PaymentAuthTypeRepository
) : PaymentAuthTypeProvider {

    suspend fun resolveAuthType(amount: Amount, authFlag: Boolean): AuthTypeAction =
        when (val result = paymentAuthTypeRepository.fetchAuthType(authFlag, amount)) {
            is SuccessResult -> toAuthTypeState(result, authFlag)
            is FailureResult -> AuthTypeError(result.error)
        }

    private fun toAuthTypeState(result: SuccessResult<AuthTypeOption>, authFlag: Boolean) = when {
        // NoneAuthType is matched by equality, and the resulting state carries the caller's
        // authFlag rather than anything from the repository.
        result.value == NoneAuthType -> {
            FlagAuthState(authFlag)
        }

        result.value is AuthTypeParams -> {
            AuthTypeParamsState(result.value as AuthTypeParams)
        }

        else -> {
            // Unknown types are wrapped as an error, not thrown.
            AuthTypeError(
                IllegalStateException(
                    "This type ${result.value} not supported"
                )
            )
        }
    }

}
