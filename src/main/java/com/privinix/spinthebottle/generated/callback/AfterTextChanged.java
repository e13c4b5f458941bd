/*
 * Adapts data binding's after-text-changed hook to a shared listener: each instance keeps the
 * source id it was built with and passes it along with the edited text, so one listener can tell
 * which bound view fired.
 */
package com.privinix.spinthebottle.generated.callback;

public final class AfterTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;
    public AfterTextChanged(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(android.text.Editable s) {
        this.mListener._internalCallbackAfterTextChanged(this.mSourceId, s);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable s);
    }
}
