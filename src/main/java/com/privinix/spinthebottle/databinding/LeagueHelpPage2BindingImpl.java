/*
 * Maps the eleven views of the help page and fills six of its text views from asset text keys. The
 * root and the six texts are tagged views in slots 0 to 6. Four further views are found by id and
 * go in slots 7 to 10. There are no variables and no observed fields. A single dirty bit, set by
 * invalidateAll, makes executeBindings load all six texts through the binding component's
 * TextAdapter. Because of that, a component that provides a TextAdapter is required.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class LeagueHelpPage2BindingImpl extends LeagueHelpPage2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Resource id to binding slot. These ids take slots 7 to 10, after the tagged views in
        // slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.icon_rule_2, 8);
        sViewsWithIds.put(R.id.icon_rule_3, 9);
        sViewsWithIds.put(R.id.icon_rule_4, 10);
    }

    public LeagueHelpPage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 11: seven tagged views plus four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LeagueHelpPage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The slot order here must match the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Fails in the constructor when no component is supplied, rather than later in
        // executeBindings, which calls mBindingComponent.getTextAdapter().
        ensureBindingComponentIsNotNull(TextAdapter.class);
        // Clears the tags that were used to locate the tagged views during mapping. The four views
        // found by id are not cleared.
        this.leaguesHelp2Layout.setTag(null);
        this.leaguesHelp2Text1.setTag(null);
        this.leaguesHelp2Text2.setTag(null);
        this.leaguesHelp2Text3.setTag(null);
        this.leaguesHelp2Text4.setTag(null);
        this.leaguesHelp2Text5.setTag(null);
        this.leaguesHelp2Text6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit. It means "set all texts".
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so change events never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them under the lock. A later invalidateAll then schedules a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The texts are set only when invalidated. Later passes without the bit leave the text
        // views untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each text view gets the asset text under its own key, and all six calls pass the
            // same three trailing arguments.
            this.mBindingComponent.getTextAdapter().setAssetsText(this.leaguesHelp2Text1, "league:help:page2:text1", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.leaguesHelp2Text2, "league:help:page2:text2", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.leaguesHelp2Text3, "league:help:page2:text3", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.leaguesHelp2Text4, "league:help:page2:text4", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.leaguesHelp2Text5, "league:help:page2:text5", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.leaguesHelp2Text6, "league:help:page2:text6", null, false, false);
        }
    }
    /**
     * Starts all ones, so work is pending until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
