/*
 * Concrete binding for items_container with no bound variables: the constructor collects the root,
 * title and holder views by id into three slots, hands them to the parent, and marks the binding
 * dirty; executeBindings only clears that flag. It keeps no separate root field, since the root is
 * the public itemsContainer field.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.R;

public class ItemsContainerBindingImpl extends ItemsContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title takes slot 1 and items_holder slot 2; the parent call casts bindings[2] as the
        // holder and bindings[1] as the title to match its parameter order.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.items_holder, 2);
    }
    // state
    private long mDirtyFlags = -1L;

    public ItemsContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemsContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.privinix.spinthebottle.view.ScalableBalancedFlexbox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag through itemsContainer before setRootTag attaches this binding to
        // it.
        this.itemsContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
