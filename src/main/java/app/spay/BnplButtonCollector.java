/*
 * Collects payment-plan responses and shows the BNPL button header in the host fragment's header
 * text view. Each emitted value is cast to PaymentPlanBnplResponseBody. The binding is read from
 * the fragment on every emission. If there is no binding, Errors.INSTANCE is thrown instead of
 * updating the view.
 */
package app.spay;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.bnpl.ButtonBnpl;

public final class BnplButtonCollector implements FlowCollector {
    public final BnplButtonFragment host;

    public BnplButtonCollector(BnplButtonFragment bnplButtonFragment) {
        this.host = bnplButtonFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String header;
        PaymentPlanBnplResponseBody paymentPlanBnplResponseBody = (PaymentPlanBnplResponseBody) obj;
        ViewBinding viewBinding = this.host.binding;
        if (viewBinding != null) {
            TextView textView = ((BnplButtonBinding) viewBinding).headerView;
            ButtonBnpl buttonBnpl = paymentPlanBnplResponseBody.getButtonBnpl();
            if (buttonBnpl != null) {
                header = buttonBnpl.getHeader();
            } else {
                header = null;
            }
            // A missing button and a missing header both become an empty string, so setText
            // replaces the old text instead of keeping it.
            if (header == null) {
                header = "";
            }
            textView.setText(header);
            return Unit.INSTANCE;
        }
        throw Errors.INSTANCE;
    }
}
