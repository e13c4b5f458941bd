/*
 * Forwards each new step index to the graph view in the host fragment's binding.
 */
package app.spay;

import androidx.viewbinding.ViewBinding;

import spay.sdk.view.SpayBnplGraphCompositeView;

public final class BnplStepListener implements BnplStepCallback {
    public final BnplFragment host;

    public BnplStepListener(BnplFragment bnplFragment) {
        this.host = bnplFragment;
    }

    @Override
    public final void onStepChanged(int i) {
        ViewBinding viewBinding = this.host.binding;
        // The binding is read at call time. Without it, nothing is updated and Errors.INSTANCE is
        // thrown.
        if (viewBinding != null) {
            SpayBnplGraphCompositeView spayBnplGraphCompositeView = ((BnplBinding) viewBinding).graphView;
            spayBnplGraphCompositeView.a(spayBnplGraphCompositeView.c.size(), i);
            return;
        }
        throw Errors.INSTANCE;
    }
}
