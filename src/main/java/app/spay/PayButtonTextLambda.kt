/*
 * Chooses the pay button text: a payment-account strategy forces an empty label, otherwise a
 * non-null state passes through unchanged, and null falls back to the default pay text.
 */
package app.spay

import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.domain.model.PayStrategy

private val payButtonTextLambda: suspend (ContentState?, PayStrategy) -> Any = { state, strategy ->
    when {
        strategy is PayStrategy.PayWithPaymentAccount -> ButtonTextState(
            text = R.string.spay_empty_string,
            emptyList(),
        )
        state != null -> state
        else -> ButtonTextState(
            text = R.string.spay_pay_text,
            emptyList(),
        )
    }
}
