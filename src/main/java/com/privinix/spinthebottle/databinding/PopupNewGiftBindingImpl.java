/*
 * Pushes an UnlockedItemModel into the new-gift popup, routes the OK button click to the model,
 * and writes the share checkbox state back into the model's willShare property. setData, or any
 * all-properties notification from the model, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * invalidateAll sets 0x8 for a full bind that also installs fixed texts and listeners.
 * executeBindings then reads every value it needs from the model in one pass and refreshes all
 * model-backed views together, since there is no per-property bit.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupNewGiftBindingImpl extends PopupNewGiftBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ID-only views exist, so all seven views are found through the layout's binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public PopupNewGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupNewGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed slot, index 0, holds the UnlockedItemModel that setData registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // executeBindings calls getTextAdapter and getImageAdapter on the component, so
        // construction fails early without one.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.clarification.setTag(null);
        this.description.setTag(null);
        this.giftsLayout.setTag(null);
        this.newGiftPopup.setTag(null);
        this.ok.setTag(null);
        this.share.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which runs both the 0x8 setup block and the model block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside mask 0x9, so a full bind also refreshes the model-backed views.
                mDirtyFlags = 0x8L;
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
     * Accepts data, descriptionText and buttonText by their BR ids and returns false for any other
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedItemModel) variable);
        }
        else if (BR.descriptionText == variableId) {
            setDescriptionText((android.text.SpannableStringBuilder) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((android.text.SpannableStringBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonText(@Nullable android.text.SpannableStringBuilder ButtonText) {
        this.mButtonText = ButtonText;
    }

    public void setData(@Nullable com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedItemModel Data) {
        // Moves the change listener from the old model to the new one, so only the current model's
        // notifications mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setDescriptionText(@Nullable android.text.SpannableStringBuilder DescriptionText) {
        this.mDescriptionText = DescriptionText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedItemModel Data, int fieldId) {
        // Only BR._all is handled. A notification for a single property returns false and causes
        // no rebind, so the popup refreshes only on whole-object change notices or a new setData.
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
            // Reads and clears the flags under the lock. Changes raised during this pass then set
            // new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks when data is null: null array and texts, an unchecked box, and visibility 0,
        // which is View.VISIBLE.
        java.lang.String[] dataImages = null;
        int dataShareVisibility = 0;
        java.lang.CharSequence dataButtonText = null;
        boolean dataWillShare = false;
        boolean dataIsLocked = false;
        com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedItemModel data = mData;
        java.lang.CharSequence dataDescription = null;

        if ((dirtyFlags & 0x9L) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                    if (data != null) {
                        // read data.images
                        dataImages = data.getImages();
                        // read data.shareVisibility
                        dataShareVisibility = data.getShareVisibility();
                        // read data.buttonText
                        dataButtonText = data.getButtonText();
                        // read data.willShare
                        dataWillShare = data.getWillShare();
                        // read data.isLocked
                        dataIsLocked = data.isLocked();
                        // read data.description
                        dataDescription = data.getDescription();
                    }
            }
        }
        // Setup done only on a full bind: fixed asset texts for clarification, share and title,
        // the OK click callback, and the inverse listener that reports checkbox changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.clarification, "dlg:level_up:content3", null, false, false);
            this.ok.setOnClickListener(mCallback2);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.share, "dlg:achiemevent:checkbox:share", null,
                false, false);
            // Registers shareCheckedAttrChanged as the inverse listener. Field initializers run
            // before the constructor body, so the listener is already non-null here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.share, null, shareCheckedAttrChanged);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:level_up:title", null, false, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            // Passes the image list and the lock state to the image adapter, which fills
            // giftsLayout.
            this.mBindingComponent.getImageAdapter().giftListInitializer(this.giftsLayout, dataImages, dataIsLocked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ok, dataButtonText);
            // CompoundButtonBindingAdapter.setChecked leaves the box alone when it already has
            // that state. Because of this, writing willShare back through the inverse listener
            // does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.share, dataWillShare);
            this.share.setVisibility(dataShareVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedItemModel data = mData;



        // On an OK click, takeUp receives the clicked view when a model is set. With no data, the
        // click is ignored.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            data.takeUp(callbackArg_0);
        }
    }
    private InverseBindingListener shareCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.willShare
            boolean shareIsChecked = share.isChecked();
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.willShare = shareIsChecked
            // data
            com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedItemModel data = mData;



            // Writes the checkbox state into data.willShare only when a model is set. With no
            // model, the user's change stays on the view alone.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setWillShare(shareIsChecked);
            }
        }
    };
}
