/*
 * Adapts data binding's on-text-changed hook by passing the text, start, before and count
 * arguments unchanged to a shared listener, prefixed with the source id given at construction, so
 * one listener can tell which bound view fired.
 */
package com.privinix.spinthebottle.generated.callback;

public final class OnTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    final Listener mListener;
    final int mSourceId;
    public OnTextChanged(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        this.mListener._internalCallbackOnTextChanged(this.mSourceId, s, start, before, count);
    }
    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId, java.lang.CharSequence s, int start, int before, int count);
    }
}
