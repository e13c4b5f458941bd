/*
 * Binds the popup_queue layout by finding its views once and then, on a pending bind, setting the
 * text view at slot 1 from the asset key "dlg:loading:title" through the component's TextAdapter.
 * A 64-bit mDirtyFlags word, guarded by synchronizing on this, records what needs refreshing.
 * invalidateAll raises it, hasPendingBindings tests it, and executeBindings takes and clears it
 * before touching any view. The queue message is stored, but no binding step reads it, so setting
 * it schedules no work.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class PopupQueueBindingImpl extends PopupQueueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only another_table is found by its id, into slot 2. The root (slot 0) and the text view
        // (slot 1) are located through their binding tags, which makes three slots for
        // mapBindings.
        sViewsWithIds.put(R.id.another_table, 2);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public PopupQueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupQueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Fails at construction when the component has no TextAdapter, instead of later in
        // executeBindings, which calls getTextAdapter on it.
        this.ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tags that mapBindings used to locate these views once they are held in
        // fields.
        this.mboundView1.setTag(null);
        this.queuePopup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2, the layout's constant text, is marked. The queue flag 0x1 is
                // never raised because nothing in the bind reads the queue.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.queue == variableId) {
            setQueue((com.privinix.spinthebottle.api.data.response.GameQueueMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQueue(@Nullable com.privinix.spinthebottle.api.data.response.GameQueueMessage Queue) {
        // Only stores the message: no flag is raised and no rebind requested, so the view does not
        // change.
        this.mQueue = Queue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change made while the views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView1, "dlg:loading:title", null, false, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): queue
        flag 1 (0x2L): null
    flag mapping end*/
}
