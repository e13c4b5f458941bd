/*
 * Binds a row whose root is a ScalableLayout and which includes a nested booster_item binding, and
 * forwards its one variable, a BoosterInfoItemModel, to that nested binding. A new model and a
 * whole-object change notification both set bit 0 of mDirtyFlags. A full invalidation sets bit 1.
 * executeBindings clears the flags under the lock and pushes the model to the child if either bit
 * was set. It then always runs the child's own pending bindings.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;

public class LeagueBoosterItemBindingImpl extends LeagueBoosterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: the include sits inside the root view (index 0), and its binding goes
        // into slot 1 using the booster_item layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"booster_item"},
            new int[] {1},
            new int[] {com.privinix.spinthebottle.R.layout.booster_item});
        // No extra views are found by id; only the root and the include are mapped.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.privinix.spinthebottle.view.ScalableLayout rootLayout;
    @Nullable
    private final com.privinix.spinthebottle.databinding.BoosterItemBinding mboundView1;

    public LeagueBoosterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-element array: slot 0 holds the root view and slot 1 holds the
        // included binding. The private constructor reads both slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LeagueBoosterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, local id 0, which is the booster model registered in
        // setBoosterInfoItemModel.
        super(bindingComponent, root, 1
            );
        this.mboundView1 = (com.privinix.spinthebottle.databinding.BoosterItemBinding) bindings[1];
        // Makes this binding the container of the nested one, so the child is rebound as part of
        // this binding.
        setContainedBinding(this.mboundView1);
        this.rootLayout = (com.privinix.spinthebottle.view.ScalableLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings pushes the current model, even if it is null,
        // into the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, is enough here: 0x2 alone already matches the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested binding also counts, because executeBindings drives the
        // child.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the booster model id is accepted. For any other id nothing is stored and false is
        // returned.
        if (BR.boosterInfoItemModel == variableId) {
            setBoosterInfoItemModel((com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoosterInfoItemModel(@Nullable com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel BoosterInfoItemModel) {
        // Starts observing the new model under local id 0 and replaces any earlier registration.
        // Change events then arrive through onFieldChange.
        updateRegistration(0, BoosterInfoItemModel);
        this.mBoosterInfoItemModel = BoosterInfoItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.boosterInfoItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoosterInfoItemModel((com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoosterInfoItemModel(com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel BoosterInfoItemModel, int fieldId) {
        // Only a whole-object change marks the row dirty. Notifications for a single property
        // return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A change that arrives while binding sets new
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel boosterInfoItemModel = mBoosterInfoItemModel;

        // The mask covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so
        // the model is pushed. After a new model the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setBoosterInfoItemModel(boosterInfoItemModel);
        }
        // Runs unconditionally, so pending work inside the child is flushed even when this row's
        // flags were zero.
        executeBindingsOn(mboundView1);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boosterInfoItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
