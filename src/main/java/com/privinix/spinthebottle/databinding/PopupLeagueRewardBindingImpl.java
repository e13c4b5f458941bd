/*
 * Binds the league reward popup layout to a RewardModel. The constructor maps the inflated view
 * tree into typed fields and links the included prize layout as the child binding prizes. setModel
 * and whole-object change notifications set bits in mDirtyFlags and schedule a rebind.
 * executeBindings then takes the flags under the lock, reads the model's prize model and
 * description only for the bits that need them, and passes the prize model to the child. On a full
 * invalidation it also sets the button and title texts from asset keys. The child is invalidated,
 * given the lifecycle owner and executed together with this binding.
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

public class PopupLeagueRewardBindingImpl extends PopupLeagueRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the count passed to mapBindings; the view at index 1 (body) holds
        // the layout_league_prizes include, whose binding is stored at index 5, while views found
        // only by id fill indices 6 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_league_prizes"},
            new int[] {5},
            new int[] {R.layout.layout_league_prizes});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.open_shine_place, 6);
        sViewsWithIds.put(R.id.open_shine, 7);
        sViewsWithIds.put(R.id.shine, 8);
        sViewsWithIds.put(R.id.chest, 9);
        sViewsWithIds.put(R.id.chest_open_place, 10);
        sViewsWithIds.put(R.id.prize_title, 11);
        sViewsWithIds.put(R.id.chest_open, 12);
    }

    public PopupLeagueRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupLeagueRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for the model, 1 for its reward prize model
        // and 2 for the prizes child, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) bindings[5]
            , (com.privinix.spinthebottle.view.LeaguePrizeShineView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // executeBindings calls getTextAdapter on mBindingComponent, so a missing component fails
        // here at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.body.setTag(null);
        this.description.setTag(null);
        this.leagueRewardPopup.setTag(null);
        this.openUp.setTag(null);
        setContainedBinding(this.prizes);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x8 alone, so the first pass reads the
        // model and also writes the asset texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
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
        if (prizes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel Model) {
        // Moves slot 0's observer to the new model, or drops it for null, before storing it, so
        // notifications from a replaced model no longer dirty this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel) object, fieldId);
            case 1 :
                return onChangeModelRewardPrizeModel((com.privinix.spinthebottle.model.RewardPrizeModel) object, fieldId);
            case 2 :
                return onChangePrizes((com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel Model, int fieldId) {
        // Only whole-object notifications (BR._all) mark the binding dirty; a notification for one
        // named property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRewardPrizeModel(com.privinix.spinthebottle.model.RewardPrizeModel ModelRewardPrizeModel, int fieldId) {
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
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelRewardPrizeModelDescription = null;
        com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel model = mModel;
        com.privinix.spinthebottle.model.RewardPrizeModel modelRewardPrizeModel = null;

        // 0xb covers the model (0x1), its prize model (0x2) and full invalidation (0x8); e.g.
        // dirtyFlags 0x2 passes here, re-reads and re-registers the prize model and sends it to
        // prizes, but 0x2 & 0x9 is 0, so the description is left alone.
        if ((dirtyFlags & 0xbL) != 0) {
                    if (model != null) {
                        // read model.rewardPrizeModel
                        modelRewardPrizeModel = model.getRewardPrizeModel();
                    }
                    updateRegistration(1, modelRewardPrizeModel);
            if ((dirtyFlags & 0x9L) != 0) {
                    if (model != null) {
                        // read model.description
                        modelRewardPrizeModelDescription = model.getDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelRewardPrizeModelDescription);
        }
        // These texts use fixed asset keys and do not depend on the model, so only invalidateAll
        // rewrites them.
        if ((dirtyFlags & 0x8L) != 0) {
            mBindingComponent.getTextAdapter().setAssetsText(this.openUp, "dlg:league_reward:btn_open", null, false, false);
            mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:league_result:title_win", null, false, false);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.prizes.setModel(modelRewardPrizeModel);
        }
        // Runs the child's pending bindings in this pass; a 0x4 bit on its own reaches only this
        // call, since it lies outside both masks above.
        executeBindingsOn(prizes);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.rewardPrizeModel
        flag 2 (0x4L): prizes
        flag 3 (0x8L): null
    flag mapping end*/
}
