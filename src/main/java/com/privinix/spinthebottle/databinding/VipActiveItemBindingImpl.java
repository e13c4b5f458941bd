/*
 * Enables or disables the collect view of an active VIP row from an OwnUserInfo. The view with id
 * collect is captured at slot 1 and passed to the base class; setOwn marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock and, when
 * either bit is set, recomputes whether collect is enabled.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;

public class VipActiveItemBindingImpl extends VipActiveItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the collect id to slot 1; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.collect, 1);
    }
    @NonNull
    private final android.view.View mboundView0;
    private long mDirtyFlags = -1L;

    public VipActiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VipActiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside own is observed, so a change in what
        // isTokensVipAvailable returns shows only after another setOwn or invalidateAll.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs even with no user, leaving collect disabled.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.own == variableId) {
            // A value of another type throws ClassCastException here instead of returning false.
            setOwn((com.privinix.spinthebottle.model.game.OwnUserInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOwn(@Nullable com.privinix.spinthebottle.model.game.OwnUserInfo own) {
        this.mOwn = own;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.own);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.game.OwnUserInfo own = mOwn;
        // A null own leaves the button disabled; for example, flags 0x1 after setOwn give 0x1 &
        // 0x3 = 1, so the state is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The tokens VIP can be collected once it is available; the adapter rebinds every second
            // until then.
            this.collect.setEnabled(own != null && own.isTokensVipAvailable());
        }
    }
}
