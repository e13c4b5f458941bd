/*
 * When invoked, passes the state held by its Out.Builder to the feature's state call.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.march.Out

    class ProcessStateLambda(
        private val feature: PaymentAuthFeature,
        private val builder: Out.Builder
    ) {
        suspend operator fun invoke() = feature.state(builder.state)

    }
