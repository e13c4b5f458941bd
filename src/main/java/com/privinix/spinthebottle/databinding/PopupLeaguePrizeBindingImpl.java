/*
 * Implements the league prize popup binding by locating the views, watching the RewardModel and
 * the included prize list, and writing values into the views in executeBindings. A 64-bit dirty
 * mask records what changed: setModel and whole-model change events set 0x1, prize list events set
 * 0x2, and invalidateAll sets 0x4. requestRebind schedules executeBindings, which takes and clears
 * the mask under the lock, updates only the views whose bits are set, and then runs the nested
 * prize binding. A binding component that supplies a TextAdapter is required for the button and
 * title text.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel;

public class PopupLeaguePrizeBindingImpl extends PopupLeaguePrizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 view slots. The layout_league_prizes include sits inside slot 1 (body), and
        // its binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_league_prizes"},
            new int[] {5},
            new int[] {R.layout.layout_league_prizes});
        // Views that have ids but no expressions get slots 6 to 12. Slots 0 to 4 hold the tagged
        // views: root, body, title, description and openUp.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.open_shine_place, 6);
        sViewsWithIds.put(R.id.open_shine, 7);
        sViewsWithIds.put(R.id.shine, 8);
        sViewsWithIds.put(R.id.chest, 9);
        sViewsWithIds.put(R.id.chest_open_place, 10);
        sViewsWithIds.put(R.id.prize_title, 11);
        sViewsWithIds.put(R.id.chest_open, 12);
    }

    public PopupLeaguePrizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-entry array indexed by these slot
        // numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupLeaguePrizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the model and 1 for the prizes binding. Each array
        // entry is cast to its field type, so bindings[1] becomes body and bindings[0] becomes the
        // root popup.
        super(bindingComponent, root, 2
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
        // Fails at construction if the component cannot supply a TextAdapter, because
        // executeBindings calls getTextAdapter.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        // Clears the tags that mapBindings used to find these views.
        this.body.setTag(null);
        this.description.setTag(null);
        this.leaguePrizePopup.setTag(null);
        this.openUp.setTag(null);
        // Registers prizes as a child, so that its changes reach slot 1 and its pending state is
        // tracked.
        setContainedBinding(this.prizes);
        this.title.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit before this body runs, and invalidateAll
        // narrows the mask to 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. 0x4 alone still covers the
                // description through the 0x5 mask and also covers the fixed texts. The child
                // keeps its own mask, so it is invalidated separately.
                mDirtyFlags = 0x4L;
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
        // Pending work exists if this mask is non-zero or if the child binding has pending work.
        if (prizes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 210 is the id for the model variable, used again in notifyPropertyChanged; any other id
        // returns false and is ignored.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RewardModel Model) {
        // Moves the change listener in slot 0 from the previous model to the new one before the
        // field is replaced. Passing null removes it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner to the included binding as well, so both follow the same lifecycle.
        prizes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or set for the contained binding:
        // 0 for the model and 1 for prizes.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel) object, fieldId);
            case 1 :
                return onChangePrizes((com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(RewardModel Model, int fieldId) {
        // Only a whole-object notification marks the model dirty. Any other field id, including a
        // single-property change, returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrizes(LayoutLeaguePrizesBinding Prizes, int fieldId) {
        // Sets 0x2, which no check in executeBindings reads. The nested binding updates its own
        // views when executeBindingsOn runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means that changes arriving during this
        // pass set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelDescription = null;
        com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel model = mModel;

        // 0x5 means a model change or a full invalidation. After setModel alone the mask is 0x1:
        // 0x1 & 0x5 updates the description, and 0x1 & 0x4 skips the fixed texts. The first pass
        // after construction has 0x4, so both run.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, modelDescription stays null and the description view is given
                // null text.
                if (model != null) {
                    // read model.description
                    modelDescription = model.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelDescription);
        }
        // Fixed asset keys, so these are rewritten only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.openUp, "dlg:league_reward:btn_open", null, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:league_result:title_win", null, false);
        }
        // Runs the child's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(prizes);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): prizes
        flag 2 (0x4L): null
    flag mapping end*/
}
