/*
 * Fills the report-photo popup's cancel and report buttons, description text and title from asset
 * keys through the binding component's TextAdapter. There are no variables, so the only state is
 * the single 0x1 dirty flag that invalidateAll raises from the constructor. executeBindings clears
 * that flag and sets the four texts. Later passes do nothing until the binding is invalidated
 * again.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupReportPhotoBindingImpl extends PopupReportPhotoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id: all five slots, with the root at 0, are located through
        // binding tags.
        sViewsWithIds = null;
    }

    public PopupReportPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupReportPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to title 1, text 2, report 3, cancel 4 and the root 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Fails at construction if the component lacks a TextAdapter, which every step of
        // executeBindings calls.
        this.ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        this.cancel.setTag(null);
        this.report.setTag(null);
        this.reportPhotoPopup.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag stands for the constant texts, so invalidating always reapplies all
                // four of them.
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
        switch (localFieldId) {
        }
        // No observable objects are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset together under the lock so a concurrent invalidation is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                this.mBindingComponent.getTextAdapter().setAssetsText(this.cancel, "dlg:report_photo:cancel", null, false, false);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.report, "dlg:report_photo:ok", null, false, false);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.text, "dlg:report_photo:desc", null, false, false);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:report_photo:title", null, false, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
