/*
 * Pushes a NewAchievementModel into the achievement popup's views and routes the OK button click
 * back to the model. setModel and the model's property notifications set bits in mDirtyFlags under
 * a lock and request a rebind. executeBindings later takes and clears those bits and refreshes
 * only the views whose mask matches. Bit 0x1 means the whole model changed, bits 0x2 to 0x20 each
 * stand for one model property, and 0x40 marks a full bind that also installs fixed texts and the
 * click listener. Image, name, term and the fixed texts go through the binding component's
 * adapters, so a component must be present.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupNewAchievmentBindingImpl extends PopupNewAchievmentBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have IDs but no binding expression: stars and ray_background land at slots 8
        // and 9 of the ten-entry bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stars, 8);
        sViewsWithIds.put(R.id.ray_background, 9);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public PopupNewAchievmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of ten views, indexed 0 to 9 in the same order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupNewAchievmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-object slot, index 0, which setModel and onFieldChange
        // use for the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Fails early when no binding component was supplied, since executeBindings calls
        // getTextAdapter and getImageAdapter on it.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        // Clears the tags that mapBindings used to find each bound view, which leaves the views'
        // tags free.
        this.image.setTag(null);
        this.info.setTag(null);
        this.name.setTag(null);
        this.newAchievementPopup.setTag(null);
        this.ok.setTag(null);
        this.share.setTag(null);
        this.term.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Schedules the initial full bind, so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x40 is part of every view mask, all views
                // refresh; for example, 0x40 & 0x45 is nonzero, so name is set.
                mDirtyFlags = 0x40L;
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

    /**
     * Returns false for any id other than BR.model, so generic callers can tell that the variable
     * was not consumed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.NewAchievementModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.NewAchievementModel Model) {
        // Moves the change listener from the previous model to this one before storing it, so the
        // old model's notifications no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is part of every model-dependent mask, so a new model refreshes all model-backed
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Runs when an observed object fires a change. Returning true makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.NewAchievementModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.NewAchievementModel Model, int fieldId) {
        // BR._all sets the same bit as replacing the model, which refreshes every model-backed
        // view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.congratulations) {
            // Example: a congratulations change sets only 0x2. In executeBindings, 0x2 & 0x43 is
            // nonzero so info refreshes, while 0x2 & 0x45 is zero so name is left alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.achievementName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.achievementTerm) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.continueButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.shareVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property, imageUrl included, returns false. The image therefore refreshes only
        // through bit 0x1 or 0x40, per mask 0x41.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A change arriving during binding then
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when model is null: texts become null and visibility becomes 0, which is
        // View.VISIBLE.
        int modelShareVisibility = 0;
        java.lang.String modelImageUrl = null;
        com.privinix.spinthebottle.model.popup.NewAchievementModel model = mModel;
        java.lang.CharSequence modelContinueButtonText = null;
        java.lang.CharSequence modelCongratulations = null;
        java.lang.String modelAchievementTerm = null;
        java.lang.String modelAchievementName = null;

        // 0x7f covers every bit. Each getter below runs only when its view's mask matches, so
        // properties that did not change are not read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                    if (model != null) {
                        // read model.achievementTerm
                        modelAchievementTerm = model.getAchievementTerm();
                    }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                    if (model != null) {
                        // read model.imageUrl
                        modelImageUrl = model.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (model != null) {
                        // read model.continueButtonText
                        modelContinueButtonText = model.getContinueButtonText();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    if (model != null) {
                        // read model.congratulations
                        modelCongratulations = model.getCongratulations();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (model != null) {
                        // read model.achievementName
                        modelAchievementName = model.getAchievementName();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.shareVisibility
                        modelShareVisibility = model.getShareVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The URL goes to the component's image adapter, which loads it into image.
            this.mBindingComponent.getImageAdapter().setDownloadUrl(this.image, modelImageUrl);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, modelCongratulations);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mBindingComponent.getTextAdapter().setText(this.name, modelAchievementName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ok, modelContinueButtonText);
        }
        // Runs only on a full bind. It attaches the OK click callback and fills share and title
        // from fixed asset text keys that never depend on the model.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ok.setOnClickListener(mCallback1);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.share, "dlg:achievement:btn_share", null,
                false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:achievement:new_title",
                null, false, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.share.setVisibility(modelShareVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mBindingComponent.getTextAdapter().setText(this.term, modelAchievementTerm);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.privinix.spinthebottle.model.popup.NewAchievementModel model = mModel;
        boolean shareCheckedAttrChanged = false;
        // share != null
        boolean modelJavaLangObjectNull1 = false;
        // model != null
        boolean modelJavaLangObjectNull2 = false;


        // On an OK click, the share checkbox's checked state is read and passed, together with the
        // clicked view, to model.collect. With no model set, the click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            modelJavaLangObjectNull1 = (share) != (null);
            if (modelJavaLangObjectNull1) {


                // read share.isChecked()
                shareCheckedAttrChanged = share.isChecked();

                modelJavaLangObjectNull2 = (model) != (null);
                if (modelJavaLangObjectNull2) {




                    model.collect(callbackArg_0, shareCheckedAttrChanged);
                }
            }
        }
    }
}
