/*
 * Binds the bottle pass bonus chest item to a BottlePassBonusChestViewModel and to the
 * BottlePassModel that this view model returns. Both are observed, as local fields 0 and 1;
 * onFieldChange turns each property notification into one bit of mDirtyFlags. executeBindings
 * takes those bits, recomputes only the values whose inputs changed, and writes texts,
 * visibilities and backgrounds to the views. Two click listeners route through
 * _internalCallbackOnClick to the view model: the collect button calls onCollectChestOrPremiumPass
 * and the bonus chest calls purchasePremium. A binding component with a TextAdapter must be passed
 * at construction.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.response.BottlePassChestData;
import com.privinix.spinthebottle.model.game.BottlePassModel;
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassBonusChestViewModel;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class BottlePassChestItemBindingImpl extends BottlePassChestItemBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The background view has an id but no expressions, so it gets slot 12 of the 13-slot
        // bindings array; slots 0 to 11 hold the root and the bound views.
        sViewsWithIds.put(R.id.uncollected_bg, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback60;
    /**
     * mCallback60 (source id 1) goes on the collect button and this one (source id 2) on the bonus
     * chest; both call back into _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback61;

    public BottlePassChestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottlePassChestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the view model and field 1 is its BottlePassModel, which
        // is only registered later, during executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            );
        // Throws without a component, since executeBindings reaches the TextAdapter through
        // mBindingComponent.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.bonusChest.setTag(null);
        this.collectHearts.setTag(null);
        this.heartsInChestAnimation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.premiumText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // The listeners exist before invalidateAll, and the full bind it schedules (bit 0x400) is
        // what attaches them to the views.
        mCallback61 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x400 is kept; every view update in executeBindings tests a mask that
                // includes 0x400, so a full invalidate refreshes every view and also sets the
                // listeners and the title.
                mDirtyFlags = 0x400L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so the caller can tell the variable was not accepted.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.bottlepass.BottlePassBonusChestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.bottlepass.BottlePassBonusChestViewModel Model) {
        // Points local field 0 at the new model so its notifications reach onChangeModel; bit 0x1
        // then marks every value derived from the model as dirty.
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
        // Field 0 is the view model and field 1 the nested BottlePassModel; an unknown field
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.bottlepass.BottlePassBonusChestViewModel) object, fieldId);
            case 1 :
                return onChangeModelBottlePassModel((com.privinix.spinthebottle.model.game.BottlePassModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property maps to one bit: _all 0x1, allLvlsUnlocked 0x4, premium 0x8, finished 0x10,
     * premiumText 0x20, heartsInChestText 0x40, collectable 0x80; any other property returns
     * false.
     */
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.bottlepass.BottlePassBonusChestViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.allLvlsUnlocked) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.premium) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.finished) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.premiumText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.heartsInChestText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.collectable) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Nested model bits: _all 0x2, premium 0x100, chest 0x200. Each bit falls only in the masks of
     * views that read it; a chest change (0x200) matches only 0x683 and refreshes just the collect
     * button background.
     */
    private boolean onChangeModelBottlePassModel(com.privinix.spinthebottle.model.game.BottlePassModel ModelBottlePassModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.premium) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.chest) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means notifications that arrive during this pass set
        // fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottlePassBonusChestViewModel model = mModel;
        // 1 while the chest of the bottle pass model holds gold
        int modelBottlePassModelChestHasGold = 1;
        int modelIsCollectableChestHasGold = 0;
        Drawable modelIsCollectableDrawable = null;
        CharSequence modelGetPremiumText = null;
        int modelAllLvlsUnlockedColor = 0;
        int modelIsPremiumViewGONEViewVISIBLE1 = 0;
        BottlePassModel modelBottlePassModel = null;
        int modelBottlePassModelPremiumViewVISIBLEViewGONE = 0;
        CharSequence modelGetHeartsInChestText = null;
        Spanned modelOfferText = null;
        Spanned modelMaxHeartsText = null;
        Spanned modelBonusChestText = null;
        int modelIsPremiumViewGONEViewVISIBLE = 0;
        boolean modelIsCollectable = false;
        int modelIsPremiumViewVISIBLEViewGONE = 0;
        boolean modelIsPremiumNot = false;
        boolean modelIsFinished = false;
        int modelIsFinishedViewGONEViewVISIBLE = 0;

        // 0x7ff covers bits 0x1 through 0x400; bits from 0x800 upward are set only in this local
        // copy, to record which way each condition went, and never reach mDirtyFlags.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x421L) != 0 && model != null) {
                // read model.premiumText
                modelGetPremiumText = model.getPremiumText();
            }
            // These three texts have no notification bit of their own, so they change only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x401L) != 0 && model != null) {
                modelOfferText = model.getOfferText();
                modelMaxHeartsText = model.getMaxHeartsText();
                modelBonusChestText = model.getBonusChestText();
            }

            // Root background: white when all levels are unlocked, otherwise the level shade
            // color; a null model counts as not unlocked.
            if ((dirtyFlags & 0x405L) != 0) {
                // read model.allLvlsUnlocked
                boolean modelAllLvlsUnlocked = model != null ? model.getAllLvlsUnlocked() : false;
                if (modelAllLvlsUnlocked) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                if (modelAllLvlsUnlocked) {
                        modelAllLvlsUnlockedColor = ViewDataBinding.getColorFromResource(mboundView0, android.R.color.white);
                }
                else {
                        modelAllLvlsUnlockedColor = ViewDataBinding.getColorFromResource(mboundView0, R.color.bottle_pass_level_shade);
                }
            }

            // Mask 0x419 adds the finished bit to the premium mask, because the collect hearts
            // visibility depends on both; a null model counts as non-premium.
            if ((dirtyFlags & 0x419L) != 0) {
                // read model.isPremium
                boolean modelIsPremium = model != null ? model.isPremium() : false;
                if ((dirtyFlags & 0x409L) != 0) {
                        if (modelIsPremium) {
                                dirtyFlags |= 0x404000L;
                        }
                        else {
                                dirtyFlags |= 0x202000L;
                        }
                }
                if ((dirtyFlags & 0x409L) != 0) {
                        // A premium model hides the offer text view and shows the premium text
                        // view; a non-premium model does the reverse.
                        modelIsPremiumViewGONEViewVISIBLE = modelIsPremium ? View.GONE : View.VISIBLE;
                        modelIsPremiumViewVISIBLEViewGONE = modelIsPremium ? View.VISIBLE : View.GONE;
                }
                modelIsPremiumNot = !modelIsPremium;
                if ((dirtyFlags & 0x409L) != 0) {
                        if (modelIsPremiumNot) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                }
                // model.isFinished is only read for non-premium models
                if (modelIsPremiumNot) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // mboundView7 is set GONE only for a premium model in a pass where 0x409 is dirty,
                // which is also the only pass that applies this value.
                modelIsPremiumViewGONEViewVISIBLE1 = ((dirtyFlags & 0x409L) != 0 && modelIsPremium) ? View.GONE : View.VISIBLE;
            }

            // Mask 0x683 gathers everything the collect button background depends on: the model,
            // the nested model, collectable, chest and the full invalidate.
            if ((dirtyFlags & 0x683L) != 0) {
                // read model.isCollectable
                modelIsCollectable = model != null ? model.isCollectable() : false;
                // the chest gold is only read for collectable chests
                if (modelIsCollectable) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

            // The nested model is fetched here again, so a replaced view model or BottlePassModel
            // is picked up; a null nested model counts as not premium and hides mboundView2.
            if ((dirtyFlags & 0x503L) != 0) {
                // read model.bottlePassModel
                modelBottlePassModel = model != null ? model.getBottlePassModel() : null;
                // Registering it as field 1 lets its premium and chest notifications reach
                // onChangeModelBottlePassModel.
                updateRegistration(1, modelBottlePassModel);
                boolean modelBottlePassModelPremium = modelBottlePassModel != null ? modelBottlePassModel.getPremium() : false;
                if (modelBottlePassModelPremium) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                modelBottlePassModelPremiumViewVISIBLEViewGONE = modelBottlePassModelPremium ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x441L) != 0 && model != null) {
                // read model.heartsInChestText
                modelGetHeartsInChestText = model.getHeartsInChestText();
            }
        }

        // Bit 0x40000 is present only when the premium block ran for a non-premium model.
        if ((dirtyFlags & 0x40000L) != 0 && model != null) {
            // read model.isFinished
            modelIsFinished = model.isFinished();
        }
        // Example: a collectable chest with gold 50 keeps the flag at 1; gold 0, a null chest or a
        // null nested model sets it to 0, as does skipping this read.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (model != null) {
                modelBottlePassModel = model.getBottlePassModel();
            }
            // Registering again keeps field 1 on the current nested model in passes where the
            // 0x503 block did not run, for example when only collectable changed.
            updateRegistration(1, modelBottlePassModel);
            // read model.bottlePassModel.chest
            BottlePassChestData modelBottlePassModelChest = modelBottlePassModel != null ? modelBottlePassModel.getChest() : null;
            if ((modelBottlePassModelChest != null ? modelBottlePassModelChest.getGold() : 0) == 0) {
                modelBottlePassModelChestHasGold = 0;
            }
        }
        else {
            modelBottlePassModelChestHasGold = 0;
        }

        if ((dirtyFlags & 0x419L) != 0) {
            // Finished is forced false for a premium model, so collect hearts is GONE only for a
            // finished non-premium model. Example: premium false and finished true gives GONE;
            // premium true and finished true gives VISIBLE.
            if (!modelIsPremiumNot) {
                modelIsFinished = false;
            }
            if (modelIsFinished) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            modelIsFinishedViewGONEViewVISIBLE = modelIsFinished ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x683L) != 0) {
            // Only a collectable chest with gold gets the open chest frame; every other case,
            // including a null model, gets the button shadow drawable.
            if (modelIsCollectable) {
                modelIsCollectableChestHasGold = modelBottlePassModelChestHasGold;
            }
            if (modelIsCollectableChestHasGold != 0) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            modelIsCollectableDrawable = AppCompatResources.getDrawable(mboundView6.getContext(),
                    modelIsCollectableChestHasGold != 0 ? R.drawable.bottle_pass_open_bonus_chest_frame
                    : R.drawable.ui_bottle_pass_button_shadow_on_chest_collect_click);
        }

        // The listeners and the title are applied only on a full invalidate, since no observed
        // property affects them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.bonusChest.setOnClickListener(mCallback61);
            this.mboundView6.setOnClickListener(mCallback60);
            // The title comes from an asset key through the component's TextAdapter, not from the
            // model.
            mBindingComponent.getTextAdapter().setAssetsText(this.mboundView9, "dlg:bottle_pass:bonus_chest:title", null, false, false);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            this.collectHearts.setVisibility(modelIsFinishedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.heartsInChestAnimation, modelGetHeartsInChestText);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // The color int is wrapped in a ColorDrawable before it is set as the root background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(modelAllLvlsUnlockedColor));
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, modelBonusChestText);
            TextViewBindingAdapter.setText(this.mboundView11, modelMaxHeartsText);
            TextViewBindingAdapter.setText(this.mboundView3, modelOfferText);
        }
        if ((dirtyFlags & 0x503L) != 0) {
            this.mboundView2.setVisibility(modelBottlePassModelPremiumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            this.mboundView3.setVisibility(modelIsPremiumViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(modelIsPremiumViewGONEViewVISIBLE1);
            this.premiumText.setVisibility(modelIsPremiumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x683L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, modelIsCollectableDrawable);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.premiumText, modelGetPremiumText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 is the collect button listener and source id 2 the bonus chest listener.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.privinix.spinthebottle.model.popup.bottlepass.BottlePassBonusChestViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                // A click while no model is set does nothing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCollectChestOrPremiumPass(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.privinix.spinthebottle.model.popup.bottlepass.BottlePassBonusChestViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.purchasePremium();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
