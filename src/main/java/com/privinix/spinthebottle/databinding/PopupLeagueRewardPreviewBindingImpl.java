/*
 * Binds a RewardPreviewModel to the reward-preview popup: a title and info text with their
 * visibilities, an OK button, a close button, and a nested prizes layout that receives the model's
 * prize model. Setting the model, or a change event from an observed object, raises bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and writes only the views whose bits are set. The nested prizes binding shares this
 * binding's lifecycle owner, invalidation and pending state. Clicks on both buttons are routed
 * into _internalCallbackOnClick.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupLeagueRewardPreviewBindingImpl extends PopupLeagueRewardPreviewBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the seven entries mapped in the constructor. The include is registered
        // under slot 1, the RoundedLayout body, so the layout_league_prizes binding lands in slot
        // 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_league_prizes"},
            new int[] {6},
            new int[] { R.layout.layout_league_prizes});
        // With no id table, every view reached below is located through its binding tag.
        sViewsWithIds = null;
    }

    /**
     * Click listener with source id 2, routed back into _internalCallbackOnClick; it is created
     * once per binding.
     */
    @NonNull
    private final View.OnClickListener mCloseButtonCallback;
    /**
     * Click listener with source id 1 for the OK button, routed the same way.
     */
    @NonNull
    private final View.OnClickListener mOkCallback;

    public PopupLeagueRewardPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-entry array, indexed the way the casts in the
        // private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupLeagueRewardPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 is the model, 1 its prize model, 2 the
        // included prizes binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.privinix.spinthebottle.view.RoundedLayout) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // A binding component is required, since executeBindings reads its TextAdapter for the OK
        // button text.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.body.setTag(null);
        this.closeButton.setTag(null);
        this.infoText.setTag(null);
        this.leagueRewardPreviewPopup.setTag(null);
        this.ok.setTag(null);
        // Links the included prizes binding as a child so that rebind and lifecycle calls reach
        // it.
        setContainedBinding(this.prizes);
        this.title.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are the sourceId values _internalCallbackOnClick switches on. Both
        // listeners must exist before invalidateAll so the first binding pass can attach them.
        mCloseButtonCallback = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mOkCallback = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the 0x8 bit remains. Every mask tested in
                // executeBindings (0xb, 0x9, 0x8) includes 0x8, so a full pass re-reads the model
                // and resets the listeners and the fixed text.
                mDirtyFlags = 0x8L;
        }
        // The child binding keeps its own dirty state, so it has to be invalidated separately.
        prizes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included prizes binding also counts as pending for this one.
        if (prizes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false, telling the caller it
        // was not applied.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.rewarddialogs.RewardPreviewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.rewarddialogs.RewardPreviewModel Model) {
        // Observes the new model under local field 0 and drops the listener on any previous one; a
        // null model only unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        prizes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case sets its own dirty bit
        // and returns true to trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.rewarddialogs.RewardPreviewModel) object, fieldId);
            case 1 :
                return onChangeModelRewardPreviewPrizeModel((com.privinix.spinthebottle.model.PrizesModel) object, fieldId);
            case 2 :
                return onChangePrizes((com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.rewarddialogs.RewardPreviewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) dirties the model; events for single properties
        // return false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRewardPreviewPrizeModel(com.privinix.spinthebottle.model.PrizesModel ModelRewardPreviewPrizeModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrizes(com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding Prizes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 appears in none of the masks tested in executeBindings. The prizes
                    // views are refreshed by executeBindingsOn at the end of every pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means flags raised during this pass schedule a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelGetInfoText = null;
        int modelGetInfoTextVisibility = 0;
        java.lang.CharSequence modelGetTitle = null;
        int modelGetButtonVisibility = 0;
        com.privinix.spinthebottle.model.PrizesModel modelRewardPreviewPrizeModel = null;
        com.privinix.spinthebottle.model.popup.rewarddialogs.RewardPreviewModel model = mModel;

        // 0xb covers the model (0x1), its prize model (0x2) and a full invalidate (0x8). For
        // example, when only the prize model reports a change, dirtyFlags is 0x2. The prize model
        // is re-read and pushed to prizes, while the 0x9 block leaves the title and info text
        // alone.
        if ((dirtyFlags & 0xbL) != 0) {



                if (model != null) {
                    // read model.rewardPreviewPrizeModel
                    modelRewardPreviewPrizeModel = model.getRewardPreviewPrizeModel();
                }
                // Re-observes whatever prize model the current model returns, null included, under
                // local field 1.
                updateRegistration(1, modelRewardPreviewPrizeModel);


            // Text and visibility values depend only on the model itself, not on its prize model.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (model != null) {
                        // read model.buttonVisibility
                        modelGetButtonVisibility = model.getButtonVisibility();
                        // read model.title
                        modelGetTitle = model.getTitle();
                        // read model.infoTextVisibility
                        modelGetInfoTextVisibility = model.getInfoTextVisibility();
                        // read model.infoText
                        modelGetInfoText = model.getInfoText();
                    }
            }
        }
        // Listeners and the fixed OK button text depend on no variable, so they are set only on a
        // full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(mCloseButtonCallback);
            this.ok.setOnClickListener(mOkCallback);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.ok, "dlg:navigate_vip:btn", null, false, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null model leaves both texts null and both visibility ints at 0, which equals
            // View.VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, modelGetInfoText);
            this.infoText.setVisibility(modelGetInfoTextVisibility);
            this.ok.setVisibility(modelGetButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelGetTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.prizes.setModel(modelRewardPreviewPrizeModel);
        }
        // Runs any pending bindings of the child as part of this pass.
        executeBindingsOn(prizes);
    }
    /**
     * Called by both button listeners with their source id. mModel is read once into a local, so a
     * concurrent setModel cannot null it between the null check and the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // sourceId 1 is the OK button; it calls close() on the model, the same as the close
            // button does.
            case 1: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.popup.BindingPopupViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.close();
                }
                break;
            }
            // sourceId 2 is the close button; nothing happens when no model is set.
            case 2: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.popup.BindingPopupViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.rewardPreviewPrizeModel
        flag 2 (0x4L): prizes
        flag 3 (0x8L): null
    flag mapping end*/
}
