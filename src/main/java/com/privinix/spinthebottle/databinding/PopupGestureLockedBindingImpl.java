/*
 * Binds a GestureStoreData object onto the views of the locked-gesture popup, using a dirty-flag
 * bitmask to decide which views to refresh. Setters and invalidateAll record bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later takes and clears those bits,
 * then applies visibility, counter and progress values from the store data, plus fixed asset
 * texts. The binding component must supply the text and layout-properties adapters that
 * executeBindings calls. Flag 0x1 means new store data; flag 0x2 means a full refresh, which also
 * covers the data-driven views.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.LayoutPropertiesAdapter;

public class PopupGestureLockedBindingImpl extends PopupGestureLockedBinding  {

    /**
     * There are no included layouts, so mapBindings only resolves plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 7 to 17 are found by id; slots 0 to 6
     * hold the rebound views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 7);
        sViewsWithIds.put(R.id.endGuideline, 8);
        sViewsWithIds.put(R.id.topGuideline, 9);
        sViewsWithIds.put(R.id.bottomGuideline, 10);
        sViewsWithIds.put(R.id.background, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.pic, 13);
        sViewsWithIds.put(R.id.spacing, 14);
        sViewsWithIds.put(R.id.description, 15);
        sViewsWithIds.put(R.id.buttons, 16);
        sViewsWithIds.put(R.id.close_button, 17);
    }

    public PopupGestureLockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 to 17, the ones the casts below use. mapBindings fills
        // them from the root view hierarchy before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PopupGestureLockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (com.privinix.spinthebottle.view.ProgressBarView) bindings[1]
            , (android.widget.Space) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // Fails early if the binding component cannot supply LayoutPropertiesAdapter, since
        // executeBindings calls into the component's adapters.
        ensureBindingComponentIsNotNull(LayoutPropertiesAdapter.class);
        // Clears the tags on the seven bound views now that they are mapped, so the tag values do
        // not stay on the views.
        this.action.setTag(null);
        this.gestureLockedPopup.setTag(null);
        this.know.setTag(null);
        this.lockCounter.setTag(null);
        this.lockIcon.setTag(null);
        this.ok.setTag(null);
        this.progress.setTag(null);
        // invalidateAll runs last and replaces the all-ones starting value of mDirtyFlags with
        // 0x2, so the first pass binds everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for a full refresh. 0x2 & 0x3 is nonzero, so the data block
                // runs, and 0x2 & 0x2 is nonzero, so the asset texts are applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a pending change made on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.gestureStoreData; any other id returns false and leaves the binding
     * unchanged. The cast throws ClassCastException if the value is some other type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gestureStoreData == variableId) {
            setGestureStoreData((com.privinix.spinthebottle.api.data.assets.GestureStoreData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only flag 0x1, so the next pass reapplies visibilities, counter and progress but skips
     * the asset texts, which need 0x2.
     */
    public void setGestureStoreData(@Nullable com.privinix.spinthebottle.api.data.assets.GestureStoreData GestureStoreData) {
        this.mGestureStoreData = GestureStoreData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gestureStoreData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Changes made during this pass set new bits
        // and cause another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the store data is null: count 0 and both availability flags
        // false, so every data-driven view ends up VISIBLE.
        int kissesCountNumber = 0;
        boolean gestureStoreDataIsAvailableByKisses = false;
        boolean gestureStoreDataIsAvailableByVip = false;
        com.privinix.spinthebottle.api.data.assets.GestureStoreData gestureStoreData = mGestureStoreData;
        int androidxDatabindingViewDataBindingSafeUnboxGestureStoreDataIsAvailableByKissesViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxGestureStoreDataIsAvailableByVipViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (gestureStoreData != null) {
                    // read gestureStoreData.kisses_s
                    kissesCountNumber = gestureStoreData.getKisses_s();
                    // read gestureStoreData.availableByKisses
                    gestureStoreDataIsAvailableByKisses = gestureStoreData.isAvailableByKisses();
                    // read gestureStoreData.availableByVip
                    gestureStoreDataIsAvailableByVip = gestureStoreData.isAvailableByVip();
                }
                // Records in the local flag copy which branch of the availability test applies,
                // following the flag mapping below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(gestureStoreDataIsAvailableByKisses) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(gestureStoreDataIsAvailableByVip) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read gestureStoreData.availableByKisses ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxGestureStoreDataIsAvailableByKissesViewGONEViewVISIBLE = ((gestureStoreDataIsAvailableByKisses) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read gestureStoreData.availableByVip ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxGestureStoreDataIsAvailableByVipViewGONEViewVISIBLE = ((gestureStoreDataIsAvailableByVip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The kisses flag drives action, lockCounter, lockIcon and progress; the vip flag drives
        // know and ok. Example: availableByKisses true and availableByVip false hide the four
        // kisses views and show know and ok.
        if ((dirtyFlags & 0x3L) != 0) {

                this.action.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGestureStoreDataIsAvailableByKissesViewGONEViewVISIBLE);
                this.know.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGestureStoreDataIsAvailableByVipViewGONEViewVISIBLE);
                // The counter and progress get the kisses count even when it is the default 0 from
                // null data.
                this.mBindingComponent.getTextAdapter().setLockedGestureCount(this.lockCounter, kissesCountNumber);
                this.lockCounter.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGestureStoreDataIsAvailableByKissesViewGONEViewVISIBLE);
                this.lockIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGestureStoreDataIsAvailableByKissesViewGONEViewVISIBLE);
                this.ok.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGestureStoreDataIsAvailableByVipViewGONEViewVISIBLE);
                this.mBindingComponent.getLayoutPropertiesAdapter().setKissesProgress(this.progress, kissesCountNumber);
            this.progress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGestureStoreDataIsAvailableByKissesViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // These asset texts do not depend on the store data, so they are set only on a full
            // refresh (flag 0x2), not on each setGestureStoreData.
            this.mBindingComponent.getTextAdapter().setAssetsText(this.know, "mobile:vip:know", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.ok, "dlg:navigate_vip:btn", null, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gestureStoreData
        flag 1 (0x2L): null
        flag 2 (0x4L): gestureStoreData.availableByVip ? View.GONE : View.VISIBLE
        flag 3 (0x8L): gestureStoreData.availableByVip ? View.GONE : View.VISIBLE
        flag 4 (0x10L): gestureStoreData.availableByKisses ? View.GONE : View.VISIBLE
        flag 5 (0x20L): gestureStoreData.availableByKisses ? View.GONE : View.VISIBLE
    flag mapping end*/
}
