/*
 * Treats each emitted number as a string resource id and shows the resolved text in the error
 * fragment's text view.
 */
package app.spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorTextCollector implements FlowCollector {
    public final PaymentErrorFragment host;

    public ErrorTextCollector(PaymentErrorFragment paymentErrorFragment) {
        this.host = paymentErrorFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Any Number is accepted and narrowed with intValue. The id is resolved through the
        // fragment's getString, so an id with no matching string fails there.
        int intValue = ((Number) obj).intValue();
        PaymentErrorFragment paymentErrorFragment = this.host;
        ViewBinding viewBinding = paymentErrorFragment.binding;
        // Without a binding, Errors.INSTANCE is thrown and no text is set.
        if (viewBinding != null) {
            ((ErrorBinding) viewBinding).errorText.setText(paymentErrorFragment.getString(intValue));
            return Unit.INSTANCE;
        }
        throw Errors.INSTANCE;
    }
}
