/*
 * Maps the root and two text views, and accepts a LeagueModel through setVariable or
 * setLeagueModel. Change events on local field 0 set dirty flag 0x1, and invalidateAll sets 0x2.
 * executeBindings takes no values from the model and only clears the flags, so the text views keep
 * what the layout set.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

@SuppressWarnings("unchecked")
public class TopsDividerItemBindingImpl extends TopsDividerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.previous_section_text, 1);
        // Slots 1 and 2 are found by id; slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.next_section_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TopsDividerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopsDividerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the LeagueModel, the id onFieldChange switches
        // on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.leagueModel.
        if (BR.leagueModel == variableId) {
            setLeagueModel((com.privinix.spinthebottle.model.game.LeagueModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeagueModel(@Nullable com.privinix.spinthebottle.model.game.LeagueModel LeagueModel) {
        this.mLeagueModel = LeagueModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the LeagueModel; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLeagueModel((com.privinix.spinthebottle.model.game.LeagueModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeagueModel(com.privinix.spinthebottle.model.game.LeagueModel LeagueModel, int fieldId) {
        // Only BR._all, a whole-object change, sets flag 0x1 and returns true; a change to a
        // single property returns false.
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
        // Clears every flag so hasPendingBindings reports false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leagueModel
        flag 1 (0x2L): null
    flag mapping end*/
}
