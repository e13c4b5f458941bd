/*
 * Keeps a premium bottle-pass popup in step with a BottlePassPremium model. The constructor takes
 * every view and nested binding from a 26-slot array built by mapBindings, then calls
 * invalidateAll to schedule the first pass. setModel and the change callbacks from observed
 * objects OR bits into mDirtyFlags, and requestRebind schedules executeBindings. That method takes
 * and clears the bits under the lock, calls only the getters whose bits are set, pushes the values
 * into the views and the five nested bindings, then runs those bindings. Clicks on the action
 * button go to the model's onClick, and clicks on the close button go to its close.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.privinix.spinthebottle.BR;

/**
 * Implements the callback listener so that mCallback49 can send close-button clicks back into
 * _internalCallbackOnClick.
 */
public class PopupBottlePassPremiumBindingImpl extends PopupBottlePassPremiumBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the size of the bindings array; the constructor reads each slot from 0 through 25.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // View 3 (rewards) holds four reward-item layouts, stored in slots 13 to 16. View 4
        // (allRewards) holds the prizes layout, stored in slot 17.
        sIncludes.setIncludes(3, 
            new String[] {"bottle_pass_premium_reward_item", "bottle_pass_premium_reward_item", "bottle_pass_premium_reward_item", "bottle_pass_premium_reward_item"},
            new int[] {13, 14, 15, 16},
            new int[] {com.privinix.spinthebottle.R.layout.bottle_pass_premium_reward_item, com.privinix.spinthebottle.R.layout.bottle_pass_premium_reward_item, com.privinix.spinthebottle.R.layout.bottle_pass_premium_reward_item, com.privinix.spinthebottle.R.layout.bottle_pass_premium_reward_item});
        sIncludes.setIncludes(4, 
            new String[] {"layout_league_prizes"},
            new int[] {17},
            new int[] {com.privinix.spinthebottle.R.layout.layout_league_prizes});
        // Views that have an id but no expression get slots 18 to 25, so they can still be handed
        // to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.startGuideline, 18);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.endGuideline, 19);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.topGuideline, 20);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.bottomGuideline, 21);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.background, 22);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.header, 23);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.content, 24);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.buy, 25);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The four reward rows: the first shows the name reward, the second dailyx2, the third frame
     * gem and the fourth chest.
     */
    @NonNull
    private final com.privinix.spinthebottle.databinding.BottlePassPremiumRewardItemBinding mboundView3;
    @NonNull
    private final com.privinix.spinthebottle.databinding.BottlePassPremiumRewardItemBinding mboundView31;
    @NonNull
    private final com.privinix.spinthebottle.databinding.BottlePassPremiumRewardItemBinding mboundView32;
    @NonNull
    private final com.privinix.spinthebottle.databinding.BottlePassPremiumRewardItemBinding mboundView33;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener mCallback49;

    public PopupBottlePassPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PopupBottlePassPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed objects, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[12]
            , (com.privinix.spinthebottle.view.CustomScrollView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.FrameLayout) bindings[23]
            , (com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            );
        // executeBindings calls getTextAdapter on mBindingComponent, so construction stops here if
        // no component supplying TextAdapter was given.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        // Clears the tag that mapBindings used to locate the view, leaving tags free for other
        // use.
        this.action.setTag(null);
        this.allRewards.setTag(null);
        this.bottlePassPremium.setTag(null);
        this.buyDescription.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.privinix.spinthebottle.databinding.BottlePassPremiumRewardItemBinding) bindings[13];
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (com.privinix.spinthebottle.databinding.BottlePassPremiumRewardItemBinding) bindings[14];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.privinix.spinthebottle.databinding.BottlePassPremiumRewardItemBinding) bindings[15];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (com.privinix.spinthebottle.databinding.BottlePassPremiumRewardItemBinding) bindings[16];
        setContainedBinding(this.mboundView33);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // prizes was assigned in the base constructor, so here it only needs to be registered as a
        // contained binding.
        setContainedBinding(this.prizes);
        this.rewards.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback49 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned, because the scheduled pass reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: every mask tested in executeBindings includes 0x80, so
                // this single bit already forces every branch, including the one-time asset texts
                // and close listener.
                mDirtyFlags = 0x80L;
        }
        // The nested bindings are invalidated too, because the values this binding passes to them
        // may be unchanged and would not mark them dirty.
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        prizes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any nested binding still has a pass to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (prizes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than model, so a generic caller can tell that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium Model) {
        // Moves observation slot 0 to the new model, so change events from the old object stop
        // arriving here.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own model property, then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to each nested binding so that its lifecycle-aware observers follow the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        prizes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registrations: 0 from setModel, 1 for the prize model in
        // executeBindings, 2 for prizes. A true result tells the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium) object, fieldId);
            case 1 :
                return onChangeModelBottlePassPremiumPrizeModel((com.privinix.spinthebottle.model.BottlePassPremiumPrizeModel) object, fieldId);
            case 2 :
                return onChangePrizes((com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium Model, int fieldId) {
        // A whole-object change sets 0x1. Every model mask (0x81, 0x83, 0x89, 0xc1, 0xa1, 0x91)
        // contains it, so all model values are read again.
        if (fieldId == com.privinix.spinthebottle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.chestDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.buyButtonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.purchasedVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.finishedVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2. Tested with mask 0x83, it re-reads the prize model and passes it to prizes again.
     */
    private boolean onChangeModelBottlePassPremiumPrizeModel(com.privinix.spinthebottle.model.BottlePassPremiumPrizeModel ModelBottlePassPremiumPrizeModel, int fieldId) {
        if (fieldId == com.privinix.spinthebottle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is left out of the 0xfb test and of every branch mask, so this bit reads no model
     * values; the pass it triggers still reaches executeBindingsOn(prizes).
     */
    private boolean onChangePrizes(com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding Prizes, int fieldId) {
        if (fieldId == com.privinix.spinthebottle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during the pass sets new
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model is null: null text and drawables, and visibility
        // 0, which is View.VISIBLE.
        int modelPurchasedVisible = 0;
        java.lang.String modelDesc = null;
        int modelFinishedVisible = 0;
        android.graphics.drawable.Drawable modelNameImage = null;
        int modelBuyButtonVisible = 0;
        java.lang.CharSequence modelDailyx2Description = null;
        java.lang.CharSequence modelNameDescription = null;
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence modelBuyButtonPrice = null;
        java.lang.String modelPrizeTitle = null;
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium model = mModel;
        com.privinix.spinthebottle.model.BottlePassPremiumPrizeModel modelBottlePassPremiumPrizeModel = null;
        int modelImgsTransform = 0;
        java.lang.String modelTitle = null;
        android.graphics.drawable.Drawable modelDailyx2Image = null;
        android.graphics.drawable.Drawable modelFrameGemImage = null;
        java.lang.CharSequence modelFrameGemDescription = null;
        android.graphics.drawable.Drawable modelChestImage = null;
        android.text.SpannableString modelChestDescription = null;

        if ((dirtyFlags & 0xfbL) != 0) {


            // 0x81 covers a new model or a full invalidation; every getter without its own bit is
            // read only here.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (model != null) {
                        // read model.prizeTitle
                        modelPrizeTitle = model.getPrizeTitle();
                        // read model.nameDescription
                        modelNameDescription = model.getNameDescription();
                        // read model.frameGemImage
                        modelFrameGemImage = model.getFrameGemImage();
                        // read model.nameImage
                        modelNameImage = model.getNameImage();
                        // read model.imgsTransform
                        modelImgsTransform = model.getImgsTransform();
                        // read model.dailyx2Image
                        modelDailyx2Image = model.getDailyx2Image();
                        // read model.frameGemDescription
                        modelFrameGemDescription = model.getFrameGemDescription();
                        // read model.chestImage
                        modelChestImage = model.getChestImage();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.buyButtonPrice
                        modelBuyButtonPrice = model.getBuyButtonPrice();


                        if (mModelOnClickAndroidViewViewOnClickListener == null) {
                            mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null only for a null model, and the model is non-null
                        // inside this block, so the cached listener is returned.
                        modelOnClickAndroidViewViewOnClickListener = (((OnClickListenerImpl)mModelOnClickAndroidViewViewOnClickListener).setValue(model));
                        // read model.desc
                        modelDesc = model.getDesc();
                        // read model.dailyx2Description
                        modelDailyx2Description = model.getDailyx2Description();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (model != null) {
                        // read model.bottlePassPremiumPrizeModel
                        modelBottlePassPremiumPrizeModel = model.getBottlePassPremiumPrizeModel();
                    }
                    // Runs even when the model is null. Passing null releases slot 1, and passing
                    // a prize model makes its whole-object changes set 0x2.
                    updateRegistration(1, modelBottlePassPremiumPrizeModel);
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read model.chestDescription
                        modelChestDescription = model.getChestDescription();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.finishedVisible
                        modelFinishedVisible = model.getFinishedVisible();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.purchasedVisible
                        modelPurchasedVisible = model.getPurchasedVisible();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read model.buyButtonVisible
                        modelBuyButtonVisible = model.getBuyButtonVisible();
                    }
            }
        }
        // Slot-3 rows use the imgsTransform value only on the first and fourth rows; the fourth
        // row's text is set separately under 0x89.
        if ((dirtyFlags & 0x81L) != 0) {

            this.action.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            // The price goes through the platform text adapter, while the titles below go through
            // the component's TextAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action, modelBuyButtonPrice);
            this.mBindingComponent.getTextAdapter().setText(this.mboundView1, modelTitle);
            this.mBindingComponent.getTextAdapter().setText(this.mboundView2, modelDesc);
            this.mboundView3.setImage(modelNameImage);
            this.mboundView3.setImgTransformation(modelImgsTransform);
            this.mboundView3.setItemText(modelNameDescription);
            this.mboundView31.setImage(modelDailyx2Image);
            this.mboundView31.setItemText(modelDailyx2Description);
            this.mboundView32.setImage(modelFrameGemImage);
            this.mboundView32.setItemText(modelFrameGemDescription);
            this.mboundView33.setImage(modelChestImage);
            this.mboundView33.setImgTransformation(modelImgsTransform);
            this.mBindingComponent.getTextAdapter().setText(this.mboundView5, modelPrizeTitle);
        }
        // Only invalidateAll sets 0x80, so the asset-key texts and the close listener are applied
        // on construction and on full invalidation, never on model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.buyDescription, "dlg:premium_pass:buy", (String) null, false, false);
            this.closeButton.setOnClickListener(mCallback49);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView10, "dlg:premium_pass:purchased", (String) null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView11, "dlg:bottle_pass:finished", (String) null, false, false);
        }
        // The visibility values come directly from the model getters and are passed to
        // setVisibility unchanged.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView11.setVisibility(modelFinishedVisible);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView33.setItemText(modelChestDescription);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView6.setVisibility(modelBuyButtonVisible);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView9.setVisibility(modelPurchasedVisible);
        }
        // Passes a null prize model when the model is null or has none.
        if ((dirtyFlags & 0x83L) != 0) {

            this.prizes.setModel(modelBottlePassPremiumPrizeModel);
        }
        // Nested passes run after their variables are set above, so the new values appear in this
        // same pass rather than in a later scheduled one.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(prizes);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium model = mModel;
        boolean modelJavaLangObjectNull = false;



        // mModel is read at click time, so a click after setModel(null) does nothing instead of
        // failing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.close();
        }
    }
    /**
     * Forwards action-button clicks to whatever model the last pass stored. Because setValue
     * returns null for a null model, the button gets no listener rather than one holding null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.bottlePassPremiumPrizeModel
        flag 2 (0x4L): prizes
        flag 3 (0x8L): model.chestDescription
        flag 4 (0x10L): model.buyButtonVisible
        flag 5 (0x20L): model.purchasedVisible
        flag 6 (0x40L): model.finishedVisible
        flag 7 (0x80L): null
    flag mapping end*/
}
