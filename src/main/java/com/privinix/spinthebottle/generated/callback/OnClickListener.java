/*
 * Forwards view clicks to a shared listener along with the source id fixed at construction, so one
 * listener can dispatch clicks from several bound views.
 */
package com.privinix.spinthebottle.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view0) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View view0);
    }
}
