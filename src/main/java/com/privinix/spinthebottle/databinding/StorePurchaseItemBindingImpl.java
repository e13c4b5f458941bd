/*
 * Binds a HeartItem to a store row: the text adapter from the binding component fills the buy
 * button, a cost text view and a bonus text view, and the bonus view is hidden when the item has
 * no bonus text. The constructor locates views through mapBindings, clears their binding tags and
 * calls invalidateAll, which marks the row dirty and schedules a bind. setItem or setVariable
 * store the item and set a dirty bit, and executeBindings later takes and clears the bits under
 * the lock and writes to the views. The item is not observed, so changes inside it show only after
 * setItem is called again.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class StorePurchaseItemBindingImpl extends StorePurchaseItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.badge_shadow, 4);
        sViewsWithIds.put(R.id.badge_bg, 5);
        sViewsWithIds.put(R.id.badge_light, 6);
        sViewsWithIds.put(R.id.badge, 7);
        sViewsWithIds.put(R.id.art, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StorePurchaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StorePurchaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        // executeBindings reaches the text adapter through mBindingComponent, so a null binding
        // component is rejected here at construction instead of failing at the first bind.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.buyBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding as the root's tag so it can later be looked up from the view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id leaves the state unchanged and returns false.
        if (BR.item == variableId) {
            setItem((com.privinix.spinthebottle.adapter.StoreAdapter.HeartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.privinix.spinthebottle.adapter.StoreAdapter.HeartItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting bit 0x1 under the lock means a bind pass that has already taken its snapshot
            // is not disturbed, and the requestRebind below lets a later pass pick up the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered (the super call passes a local field
        // count of 0), so nothing inside the item can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step; a setter that runs after this point
            // sets its bit afresh and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCostText = null;
        java.lang.String itemBonusText = null;
        java.lang.String itemBuyButtonText = null;
        int javaLangStringBooleanTrueVISIBLEJavaLangStringBooleanFalseGONEItemBonusTextViewVISIBLEViewGONE = 0;
        boolean itemBonusTextNotNull = false;
        com.privinix.spinthebottle.adapter.StoreAdapter.HeartItem item = mItem;

        // Mask 0x3 covers both bits, so either a new item or invalidateAll rebinds every view.
        // With a null item, all three texts stay null and itemBonusTextNotNull stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.costText
                    itemCostText = item.getCostText();
                    // read item.bonusText
                    itemBonusText = item.getBonusText();
                    // read item.buyButtonText
                    itemBuyButtonText = item.getBuyButtonText();
                }


                // read item.bonusText != null
                itemBonusTextNotNull = (itemBonusText) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBonusTextNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.bonusText != null ? View.VISIBLE : View.GONE
                javaLangStringBooleanTrueVISIBLEJavaLangStringBooleanFalseGONEItemBonusTextViewVISIBLEViewGONE = ((itemBonusTextNotNull) ? (android.view.View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a bonus text of "+10%" gives VISIBLE, while null gives GONE, so the bonus
            // view takes no space.
            this.mboundView2.setVisibility(javaLangStringBooleanTrueVISIBLEJavaLangStringBooleanFalseGONEItemBonusTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // All three texts go through the text adapter, including the null values that come
                // from a null item.
                this.mBindingComponent.getTextAdapter().setText(this.buyBtn, itemBuyButtonText);
                this.mBindingComponent.getTextAdapter().setText(this.mboundView1, itemCostText);
                this.mBindingComponent.getTextAdapter().setText(this.mboundView2, itemBonusText);
        }
    }
}
