/*
 * Shows the store image of a StoreGoods on a scheduled bottle row. Two child views are found by
 * id, item_image and heart, and handed to the base class; only itemImage receives a value here.
 * setGoods marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings clears both bits and, if
 * either was set, passes the goods' store image to the component's image adapter.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;

public class ScheduledBottleItemBindingImpl extends ScheduledBottleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: item_image to 1 and heart to 2, while slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.item_image, 1);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.heart, 2);
    }
    @NonNull
    private final android.view.View mboundView0;
    /**
     * 0x1 means goods changed and 0x2 means a full refresh from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ScheduledBottleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScheduledBottleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives heart (slot 2) first, then item_image (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the image adapter is called even before any goods are set, at
        // that point with null.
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
        if (BR.goods == variableId) {
            setGoods((com.privinix.spinthebottle.api.data.assets.StoreGoods) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoods(@Nullable com.privinix.spinthebottle.api.data.assets.StoreGoods goods) {
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock the setter uses, so a concurrent setGoods
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.api.data.assets.StoreGoods goods = mGoods;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null goods passes a null image to the adapter instead of calling getStoreImage.
            this.mBindingComponent.getImageAdapter().setGiftStoreImage(this.itemImage, goods == null ? null : goods.getStoreImage());
        }
    }
}
