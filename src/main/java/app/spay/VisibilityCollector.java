/*
 * Hides or shows the payment fragment's container view from each emitted Boolean.
 */
package app.spay;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class VisibilityCollector implements FlowCollector {
    public final PaymentFragment host;

    public VisibilityCollector(PaymentFragment paymentFragment) {
        this.host = paymentFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PaymentFragment paymentFragment = this.host;
        boolean hidden = ((Boolean) obj).booleanValue();
        // true maps to INVISIBLE, not GONE, so the hidden container still takes its layout space.
        // false maps to VISIBLE.
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        ViewBinding viewBinding = paymentFragment.binding;
        // The binding is read per emission. A null binding throws Errors.INSTANCE before
        // visibility changes.
        if (viewBinding != null) {
            ((PaymentBinding) viewBinding).containerView.setVisibility(visibility);
            return Unit.INSTANCE;
        }
        throw Errors.INSTANCE;
    }
}
