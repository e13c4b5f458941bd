/*
 * Fills the kickout help layout from a KickoutHelpViewModel. Three text views show the model's
 * description, action description and details text, while the three image views are only located
 * by id. State is one dirty bit for the model plus one for invalidate all, guarded by this
 * binding's lock. setModel or an all-properties notification marks the model dirty, and
 * executeBindings then rereads all three texts together.
 */
package com.privinix.spinthebottle.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class PopupKickoutHelpBindingImpl extends PopupKickoutHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image views have ids only and go into slots 4 to 6; the text views occupy slots 1 to
        // 3.
        sViewsWithIds.put(R.id.imageview_description, 4);
        sViewsWithIds.put(R.id.imageview_details, 5);
        sViewsWithIds.put(R.id.imageview_action_desctiption, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means invalidate all. Starting at -1 marks work
     * pending until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model
    flag mapping end*/

    public PopupKickoutHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupKickoutHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the model, at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textviewActionDescription.setTag(null);
        this.textviewDescription.setTag(null);
        this.textviewDetails.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so all three texts are
                // rebound.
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
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.kickout.KickoutHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.kickout.KickoutHelpViewModel Model) {
        // Re-points the change listener to the new model, so its notifications arrive as local
        // field 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.kickout.KickoutHelpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.kickout.KickoutHelpViewModel Model, int fieldId) {
        // Only an all-properties notification is handled. A change to a single text property
        // returns false and leaves the views as they are until the model is set again or
        // invalidateAll runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so bits set during binding cause another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned modelDescriptionText = null;
        Spanned modelActionDescriptionText = null;
        com.privinix.spinthebottle.model.popup.kickout.KickoutHelpViewModel model = mModel;
        Spanned modelDetailsText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, all three texts stay null and the text views are cleared.
                if (model != null) {
                    // read model.descriptionText
                    modelDescriptionText = model.getDescriptionText();
                    // read model.actionDescriptionText
                    modelActionDescriptionText = model.getActionDescriptionText();
                    // read model.detailsText
                    modelDetailsText = model.getDetailsText();
                }
        }
        // Example: after setModel, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so all three getters
        // are read and all three views are set.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewActionDescription, modelActionDescriptionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDescription, modelDescriptionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDetails, modelDetailsText);
        }
    }
}
