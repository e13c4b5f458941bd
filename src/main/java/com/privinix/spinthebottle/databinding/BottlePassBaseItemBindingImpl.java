/*
 * Fills the three fixed labels of a bottle pass base item from text keys and exposes its three
 * image views. Nothing is observed, so the only bit in mDirtyFlags is the one that invalidateAll
 * sets. executeBindings applies the labels once per invalidation, starting with the call in the
 * constructor.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class BottlePassBaseItemBindingImpl extends BottlePassBaseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Image views that have ids but no expressions go in slots 4 to 6. Slots 0 to 3 hold the
        // root and the three labelled text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_icon, 4);
        sViewsWithIds.put(R.id.premium_plate, 5);
        sViewsWithIds.put(R.id.free_plate, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public BottlePassBaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the highest index, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottlePassBaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        // The labels are set through the component's text adapter, so construction stops here if
        // no component is given.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. Setting it makes the next pass apply all three labels
                // again.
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
        // There are no variables here, so the id and value are not used.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no property change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Each label gets its text from setAssetsText by key, with the remaining arguments
            // passed as null, false and false.
            mBindingComponent.getTextAdapter().setAssetsText(this.mboundView1, "dlg:bottle_pass:level", null, false, false);
            mBindingComponent.getTextAdapter().setAssetsText(this.mboundView2, "dlg:bottle_pass:premium_pack", null, false, false);
            mBindingComponent.getTextAdapter().setAssetsText(this.mboundView3, "dlg:bottle_pass:free", null, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
