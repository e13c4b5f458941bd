/*
 * Concrete binding for the kickout info layout that only locates views. The avatar, description
 * and timer are found by id and handed to the parent, and the root is tagged. It has no variables
 * and observes nothing, so a binding pass does no view work and only clears the dirty bits.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public class PopupKickoutInfoBindingImpl extends PopupKickoutInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All three views are id-only, so they sit in slots 1 to 3 of a four-slot array, with the
        // root at 0.
        sViewsWithIds.put(R.id.imageview_kicker_avatar, 1);
        sViewsWithIds.put(R.id.textview_description, 2);
        sViewsWithIds.put(R.id.textview_timer, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 reports pending work until invalidateAll sets it to 0x1; executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public PopupKickoutInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopupKickoutInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (com.privinix.spinthebottle.view.RoundedImageView) bindings[1]
            , (com.privinix.spinthebottle.view.ChatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // There are no variables: nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bits, so hasPendingBindings turns false after a pass; no view is
        // changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
