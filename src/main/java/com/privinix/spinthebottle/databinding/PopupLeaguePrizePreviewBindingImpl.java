/*
 * Implements the preview popup binding by locating twelve view slots, watching only the included
 * prize list, and setting the subtitle from a fixed asset key. The dirty mask has two bits: 0x1
 * for item list change events and 0x2 for full invalidation. executeBindings takes and clears the
 * mask under the lock, updates the subtitle if 0x2 was set, and always runs the nested items
 * binding. A binding component that supplies a TextAdapter must be given at construction.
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

public class PopupLeaguePrizePreviewBindingImpl extends PopupLeaguePrizePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 view slots. The layout_league_prizes include sits inside slot 1 (body), and
        // its binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_league_prizes"},
            new int[] {3},
            new int[] {R.layout.layout_league_prizes});
        // Views that have ids but no expressions get slots 4 to 11. Slots 0 to 2 hold the tagged
        // views: root, body and subTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shine, 4);
        sViewsWithIds.put(R.id.shine_place, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.close_button_place, 7);
        sViewsWithIds.put(R.id.close_button, 8);
        sViewsWithIds.put(R.id.chest_place, 9);
        sViewsWithIds.put(R.id.chest, 10);
        sViewsWithIds.put(R.id.title, 11);
    }

    public PopupLeaguePrizePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupLeaguePrizePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, 0, for the items binding. bindings[2] becomes subTitle,
        // and bindings[11] becomes title.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Space) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Space) bindings[7]
            , (android.view.View) bindings[6]
            , (com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // Fails at construction if the component cannot supply a TextAdapter, because
        // executeBindings calls getTextAdapter.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        // Clears the tags that mapBindings used to find these views.
        this.body.setTag(null);
        setContainedBinding(this.items);
        this.leaguePrizePreviewPopup.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, and invalidateAll narrows the mask to
        // 0x2 so that the first pass writes the subtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 is dropped. The child keeps its own
                // mask, so it is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        items.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if this mask is non-zero or if the items binding has pending work.
        if (items.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner to the included binding, so both follow the same lifecycle.
        items.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(LayoutLeaguePrizesBinding Items, int fieldId) {
        // Only a whole-object notification marks items dirty. The 0x1 bit is not read by
        // executeBindings, because the nested binding updates its own views.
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
        // Taking a snapshot and clearing it under the lock means that changes arriving during this
        // pass set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A mask of 0x1 from an items event skips this step. 0x2 from invalidateAll rewrites the
        // subtitle from its fixed asset key.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.subTitle, "dlg:league:desc:prize_subtitle", null, false);
        }
        // Runs the items binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(items);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
