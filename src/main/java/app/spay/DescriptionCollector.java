/*
 * Writes each emitted string into the payment fragment's description view.
 */
package app.spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DescriptionCollector implements FlowCollector {
    public final PaymentFragment host;

    public DescriptionCollector(PaymentFragment paymentFragment) {
        this.host = paymentFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String description = (String) obj;
        // The binding is read at each emission, not at construction. A binding that is null at
        // that moment is therefore caught here, and Errors.INSTANCE is thrown.
        ViewBinding viewBinding = this.host.binding;
        if (viewBinding != null) {
            ((PaymentBinding) viewBinding).descriptionView.setText(description);
            return Unit.INSTANCE;
        }
        throw Errors.INSTANCE;
    }
}
