/*
 * Binds the gender popup to a GenderDialogModel, with data flowing only from the views to the
 * model. The labels are fixed keys resolved through the binding component's TextAdapter, and
 * clicks on the two image buttons call onMaleBtnClick or onFemaleBtnClick. setModel stores and
 * observes the model, but executeBindings reads nothing from it, so a new model only changes which
 * object later clicks reach.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupGenderBindingImpl extends PopupGenderBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    /**
     * Views with ids (the guidelines, the background and the two button containers) are found by
     * id and go into array slots 7 to 13. The other views, slots 0 to 6, are found by binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 7);
        sViewsWithIds.put(R.id.endGuideline, 8);
        sViewsWithIds.put(R.id.topGuideline, 9);
        sViewsWithIds.put(R.id.bottomGuideline, 10);
        sViewsWithIds.put(R.id.background, 11);
        sViewsWithIds.put(R.id.male_btn, 12);
        sViewsWithIds.put(R.id.female_btn, 13);
    }
    /**
     * Bit 0x1 marks a new or wholly changed model, and 0x2 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    public PopupGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopupGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows sViewsWithIds: 12 is maleBtn and 13 is femaleBtn. These are
        // separate from the image buttons at 2 and 4 that carry the click listeners.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        // executeBindings uses mBindingComponent.getTextAdapter() for every label, so a component
        // that provides TextAdapter is required.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.ctx.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.popupGenderRoot.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        // Source 1 is the image button in slot 2 (male) and source 2 is the one in slot 4
        // (female). _internalCallbackOnClick switches on these ids.
        mCallback53 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment. The setup bit 0x2 is the only bit that
                // executeBindings checks.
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
            setModel((com.privinix.spinthebottle.model.popup.GenderDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.GenderDialogModel Model) {
        // The model is observed in slot 0, so a _all notification from it sets bit 0x1.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 causes no view update in executeBindings. The new model matters only for
            // later clicks, which read mModel at the moment they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.GenderDialogModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.GenderDialogModel Model, int fieldId) {
        // Only whole-object notifications are tracked, since no model property is shown in the
        // views.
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
            // The flags are copied and cleared under the lock, so bits set during this pass
            // trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so nothing here
        // runs. After invalidateAll they are 0x2, and every listener and label is set.
        if ((dirtyFlags & 0x2L) != 0) {

            mBindingComponent.getTextAdapter().setAssetsText(this.ctx, "dlg:gender:ctx", null, false, false);
            this.mboundView2.setOnClickListener(mCallback53);
            mBindingComponent.getTextAdapter().setAssetsText(this.mboundView3, "dlg:gender:male", null, false, false);
            this.mboundView4.setOnClickListener(mCallback54);
            mBindingComponent.getTextAdapter().setAssetsText(this.mboundView5, "dlg:gender:female", null, false, false);
            mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:gender:title", null, false, false);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.privinix.spinthebottle.model.popup.GenderDialogModel model = mModel;


        // mModel is read once per click; with no model bound, the click does nothing.
        switch(sourceId) {
            case 2: {
                // model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onFemaleBtnClick()
                    model.onFemaleBtnClick();
                }
                break;
            }
            case 1: {
                // model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onMaleBtnClick()
                    model.onMaleBtnClick();
                }
                break;
            }
        }
    }
}
