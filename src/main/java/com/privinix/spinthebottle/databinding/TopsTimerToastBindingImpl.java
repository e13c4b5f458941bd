/*
 * Shows the time until the tops reset in the toast's text view. setResetMs stores the value and
 * sets flag 0x1, and executeBindings hands it to the text adapter's setTopResultsIn. The timer
 * icon carries no expression and is reached only through its id.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.privinix.spinthebottle.BR;

public class TopsTimerToastBindingImpl extends TopsTimerToastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The timer icon has no binding expression, so it is found by its id and placed at index 2
        // of the bindings array.
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.ic_timer, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public TopsTimerToastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopsTimerToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);

        // The text adapter is reached through mBindingComponent in executeBindings.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.resetMs == variableId) {
            // Casting the Object to long unboxes a Long, so the value passed for id 257 must be a
            // non-null Long.
            setResetMs((long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetMs(long ResetMs) {
        this.mResetMs = ResetMs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resetMs);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long resetMs = mResetMs;

        // 0x3 covers both the resetMs flag and the invalidate flag, so either one re-applies the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getTextAdapter().setTopResultsIn(this.mboundView1, resetMs);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resetMs
        flag 1 (0x2L): null
    flag mapping end*/
}
