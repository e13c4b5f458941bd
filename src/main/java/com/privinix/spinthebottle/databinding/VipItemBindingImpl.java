/*
 * Binds one VIP product row, which holds a root view, a buy button and a TextView showing the
 * product's name. setVip stores the product, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the lock,
 * then writes vip.name into the TextView if either bit is set. The flags are shared between the
 * setter's thread and the binding pass, which is why every access to them is synchronized.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;

public class VipItemBindingImpl extends VipItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The buy button has an id, so mapBindings puts it at index 1 of the three-slot array,
        // with the root at index 0 and the name TextView at index 2.
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.buy_btn, 1);
    }
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Bit 0x1 means the vip variable changed, and 0x2 means everything must be rebound.
     */
    private long mDirtyFlags = -1L;

    public VipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vip == variableId) {
            setVip((com.privinix.spinthebottle.api.data.assets.AssetsData.VipProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVip(@Nullable com.privinix.spinthebottle.api.data.assets.AssetsData.VipProduct vip) {
        this.mVip = vip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vip);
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
            // The flags are cleared before binding, so a setVip that arrives during the pass sets
            // its bit again and gets a rebind of its own.
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.api.data.assets.AssetsData.VipProduct vip = mVip;
        // Mask 0x3 covers both bits: flags of 0x1 after setVip alone still redraw the name. A null
        // vip sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vip == null ? null : vip.name);
        }
    }
}
