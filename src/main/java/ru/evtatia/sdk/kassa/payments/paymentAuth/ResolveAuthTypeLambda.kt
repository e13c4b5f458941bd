/*
 * Resolves an auth type for the amount and flag in an AuthTypeRequest, using the feature's
 * provider as a PaymentAuthTypeResolver.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

    class ResolveAuthTypeLambda(
        private val feature: PaymentAuthFeature,
        private val request: AuthTypeAction
    ) {
        suspend operator fun invoke(): AuthTypeAction {
            // Both casts throw ClassCastException on other types.
            val authTypeRequest = request as AuthTypeRequest
            return (feature.paymentAuthTypeProvider as PaymentAuthTypeResolver).resolveAuthType(
                authTypeRequest.amount,
                authTypeRequest.authFlag
            )
        }

    }
