/*
 * Binds a BoosterInfoModel to the booster info popup views and to the nested booster item binding.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, reads just the model getters the bits call for,
 * and writes just the matching views. The registration slots tie each watched object to its bit:
 * slot 0 is the booster binding, slot 1 the model's item, slot 2 the model. Text for the activate
 * button and the fixed note goes through the binding component's TextAdapter.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupBoosterInfoBindingImpl extends PopupBoosterInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nine slots match the bindings array that mapBindings fills; slot 6 is filled by the
        // included booster_item layout placed under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"booster_item"},
            new int[] {6},
            new int[] {R.layout.booster_item});
        // Views that have ids but no bound expressions: info goes to index 7 and the close button
        // to index 8, so the constructor can cast them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.close_button, 8);
    }
    // listeners
    private OnClickListenerImpl mBoosterInfoModelOnActivateAndroidViewViewOnClickListener;

    public PopupBoosterInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupBoosterInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched local fields, one for each case in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (com.privinix.spinthebottle.databinding.BoosterItemBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Fails at once when no binding component was supplied, because executeBindings calls
        // getTextAdapter on it.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        // Clearing the layout tags on each bound view stops the binding tags from being matched
        // again.
        this.activate.setTag(null);
        setContainedBinding(this.booster);
        this.boosterInfoPopup.setTag(null);
        this.description.setTag(null);
        this.infoText.setTag(null);
        this.noActivation.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 replaces any pending bits; nothing is lost, because every mask in
                // executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, so its views are refreshed in the same
        // pass.
        booster.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the nested booster binding counts as pending for this popup too.
        if (booster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false and is otherwise ignored.
        if (BR.boosterInfoModel == variableId) {
            setBoosterInfoModel((com.privinix.spinthebottle.model.popup.boosters.BoosterInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoosterInfoModel(@Nullable com.privinix.spinthebottle.model.popup.boosters.BoosterInfoModel BoosterInfoModel) {
        // Slot 2 moves the change listener from the previous model to this one; a null model only
        // drops the old listener.
        updateRegistration(2, BoosterInfoModel);
        this.mBoosterInfoModel = BoosterInfoModel;
        synchronized(this) {
            // Bit 0x4 is part of every model mask in executeBindings, so a new model refreshes
            // every model-driven view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.boosterInfoModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        booster.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts to the type
        // registered there.
        switch (localFieldId) {
            case 0 :
                return onChangebooster((com.privinix.spinthebottle.databinding.BoosterItemBinding) object, fieldId);
            case 1 :
                return onChangeBoosterInfoModelItem((com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel) object, fieldId);
            case 2 :
                return onChangeBoosterInfoModel((com.privinix.spinthebottle.model.popup.boosters.BoosterInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangebooster(com.privinix.spinthebottle.databinding.BoosterItemBinding booster, int fieldId) {
        // Only a whole-object notification from the nested binding is acted on; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoosterInfoModelItem(com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel BoosterInfoModelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoosterInfoModel(com.privinix.spinthebottle.model.popup.boosters.BoosterInfoModel BoosterInfoModel, int fieldId) {
        // Each bindable property sets its own bit; for example BR.activateBackground sets 0x20,
        // which only the 0xa4 mask matches, so only the button background is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.info) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.activateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.activateBackground) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.activeVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared while holding the lock, so a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence boosterInfoModelDescription = null;
        int boosterInfoModelTableOnlyViewVISIBLEViewGONE = 0;
        java.lang.CharSequence boosterInfoModelInfo = null;
        android.view.View.OnClickListener boosterInfoModelOnActivateAndroidViewViewOnClickListener = null;
        boolean boosterInfoModelActivateVisible = false;
        com.privinix.spinthebottle.model.popup.boosters.BoosterInfoModel boosterInfoModel = mBoosterInfoModel;
        int boosterInfoModelTableOnlyViewGONEViewVISIBLE = 0;
        int boosterInfoModelActivateVisibleViewVISIBLEViewGONE = 0;
        java.lang.CharSequence boosterInfoModelTitle = null;
        java.lang.String boosterInfoModelActivateText = null;
        android.graphics.drawable.Drawable boosterInfoModelActivateBackground = null;
        boolean boosterInfoModelTableOnly = false;
        com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel boosterInfoModelItem = null;

        // 0xfe is every bit except 0x1, so a change in the booster binding alone skips all model
        // reads and only reaches executeBindingsOn.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0x94 is full rebind, model replaced, or activateText changed.
            if ((dirtyFlags & 0x94L) != 0) {
                    if (boosterInfoModel != null) {
                        // read boosterInfoModel.activateText
                        boosterInfoModelActivateText = boosterInfoModel.getActivateText();
                    }
            }
            // Description, title, click handler and tableOnly have no bit of their own, so they
            // are read only on a full rebind or a new model (0x84).
            if ((dirtyFlags & 0x84L) != 0) {

                    // With a null model these values keep their defaults: the button loses its
                    // click listener, and tableOnly stays false, so infoText is shown and
                    // noActivation is hidden.
                    if (boosterInfoModel != null) {
                        // read boosterInfoModel.description
                        boosterInfoModelDescription = boosterInfoModel.getDescription();
                        // read boosterInfoModel.getTitle()
                        boosterInfoModelTitle = boosterInfoModel.getTitle();
                        // read BoosterInfoModel::onActivate
                        boosterInfoModelOnActivateAndroidViewViewOnClickListener = (((mBoosterInfoModelOnActivateAndroidViewViewOnClickListener == null) ? (mBoosterInfoModelOnActivateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBoosterInfoModelOnActivateAndroidViewViewOnClickListener).setValue(boosterInfoModel));
                        // read boosterInfoModel.isTableOnly()
                        boosterInfoModelTableOnly = boosterInfoModel.isTableOnly();
                    }
                if((dirtyFlags & 0x84L) != 0) {
                    if(boosterInfoModelTableOnly) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x84L) != 0) {
                    if(boosterInfoModelTableOnly) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read (boosterInfoModel.tableOnly) ? (View.VISIBLE) : (View.GONE)
                boosterInfoModelTableOnlyViewVISIBLEViewGONE = ((boosterInfoModelTableOnly) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (boosterInfoModel.tableOnly) ? (View.GONE) : (View.VISIBLE)
                boosterInfoModelTableOnlyViewGONEViewVISIBLE = ((boosterInfoModelTableOnly) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x8c is full rebind, model replaced, or info changed.
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (boosterInfoModel != null) {
                        // read boosterInfoModel.info
                        boosterInfoModelInfo = boosterInfoModel.getInfo();
                    }
            }
            // 0x86 is full rebind, model item changed, or model replaced.
            if ((dirtyFlags & 0x86L) != 0) {

                        if (boosterInfoModel != null) {
                            // read boosterInfoModel.item
                            boosterInfoModelItem = boosterInfoModel.getItem();
                        }
                        // Slot 1 is moved to the current item, so that item's whole-object changes
                        // set 0x2; a null item only drops the old listener.
                        updateRegistration(1, boosterInfoModelItem);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (boosterInfoModel != null) {
                        // read boosterInfoModel.activateBackground
                        boosterInfoModelActivateBackground = boosterInfoModel.getActivateBackground();
                    }
            }
            // 0xc4 is full rebind, model replaced, or activeVisible changed; false gives
            // View.GONE.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (boosterInfoModel != null) {
                        // read boosterInfoModel.isActiveVisible()
                        boosterInfoModelActivateVisible = boosterInfoModel.isActiveVisible();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(boosterInfoModelActivateVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read boosterInfoModel.activeVisible ? View.VISIBLE : View.GONE
                boosterInfoModelActivateVisibleViewVISIBLEViewGONE = ((boosterInfoModelActivateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View writes come after all reads and use the same masks, so each view is written only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x94L) != 0) {

            this.mBindingComponent.getTextAdapter().setText(this.activate, boosterInfoModelActivateText);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.activate.setOnClickListener(boosterInfoModelOnActivateAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, boosterInfoModelDescription);
            this.infoText.setVisibility(boosterInfoModelTableOnlyViewGONEViewVISIBLE);
            this.noActivation.setVisibility(boosterInfoModelTableOnlyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, boosterInfoModelTitle);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.activate, boosterInfoModelActivateBackground);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.activate.setVisibility(boosterInfoModelActivateVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            this.booster.setBoosterInfoItemModel(boosterInfoModelItem);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, boosterInfoModelInfo);
        }
        // Only a full rebind sets the fixed asset text on noActivation, so it is written once
        // after construction or invalidateAll and never on model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.noActivation, "dlg:booster_info:table_activation:info", null, false, false);
        }
        // Runs the nested booster binding's pending work in the same pass, after its item model
        // was set above.
        executeBindingsOn(booster);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.popup.boosters.BoosterInfoModel value;
        /**
         * Returns null for a null model, so the button then gets no click listener instead of one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.popup.boosters.BoosterInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns this
            // only for a non-null model.
            this.value.onActivate(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: booster
        0x2L: boosterInfoModel.item
        0x4L: boosterInfoModel
        0x8L: boosterInfoModel.info
        0x10L: boosterInfoModel.activateText
        0x20L: boosterInfoModel.activateBackground
        0x40L: boosterInfoModel.activeVisible
        0x80L: full rebind
    */
}
