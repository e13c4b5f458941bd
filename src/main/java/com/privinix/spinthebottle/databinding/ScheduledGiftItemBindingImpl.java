/*
 * Puts the store image of one StoreGoods into the single image view of a scheduled gift row.
 * setGift stores the gift, marks bit 0x1 and requests a rebind; invalidateAll marks bit 0x2.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, passes
 * the gift's store image to the component's image adapter.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;

public class ScheduledGiftItemBindingImpl extends ScheduledGiftItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * 0x1 means the gift changed and 0x2 means a full refresh; starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ScheduledGiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the image view at 1, found without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScheduledGiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means fields inside the gift are not observed; a change inside
        // the same object needs another setGift or invalidateAll to show.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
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
        if (BR.gift == variableId) {
            setGift((com.privinix.spinthebottle.api.data.assets.StoreGoods) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGift(@Nullable com.privinix.spinthebottle.api.data.assets.StoreGoods gift) {
        this.mGift = gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gift);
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
            // Snapshot and reset happen together, so bits set by a setter after this point survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.api.data.assets.StoreGoods gift = mGift;
        // For example, flags 0x1 after setGift or 0x2 after invalidateAll both give a nonzero
        // result with 0x3; flags 0 skip the adapter call.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null gift sends null to the adapter instead of calling getStoreImage.
            this.mBindingComponent.getImageAdapter().setGiftStoreImage(this.mboundView1, gift == null ? null : gift.getStoreImage());
        }
    }
}
