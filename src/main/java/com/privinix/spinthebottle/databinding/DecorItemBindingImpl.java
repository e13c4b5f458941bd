/*
 * Binds one decor store item's view model to its layout: a root frame whose selected state follows
 * the model, a frame image, a stone image, a check mark, a lock icon and a price row. setModel and
 * the model's property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, rereads only the
 * properties whose bits are set, and pushes the values to the matching views. Bit 0x20 means a
 * full refresh; invalidateAll sets it, and so does the constructor. Image and text work goes
 * through the binding component's adapters, so a component must be supplied.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

public class DecorItemBindingImpl extends DecorItemBinding {

    /**
     * Both lookup tables are null because this layout has no included layouts and no views mapped
     * only by id, so mapBindings finds each bound view through its layout tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The views without ids are held here and taken from fixed slots of the bindings array: slot 0
     * is the root, 1 the frame image, 2 the stone image, 5 the price row and 6 the price text.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root's hierarchy and fills a 7-slot array, one slot per tagged view,
     * which the private constructor then unpacks by index.
     */
    public DecorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DecorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model once setModel registers
        // it. Slots 3 and 4 are the check and lock views, which the base class exposes as fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
        );
        // executeBindings calls getImageAdapter and getTextAdapter on mBindingComponent, so this
        // check makes a missing component fail at construction rather than on the first bind.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other uses.
        this.check.setTag(null);
        this.lock.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags goes from all ones to just 0x20,
        // the full-refresh bit, and the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because setModel and the property callbacks can write it
        // while a binding pass reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Any variable id other than model returns false, so a caller that sets variables by id can
     * tell this layout does not use that one.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.decor.DecorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moving observable slot 0 to the new model makes that model's property events reach
     * onFieldChange. Bit 0x1 then forces every model-dependent view to refresh.
     */
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.decor.DecorItemViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's own model property are told it changed. requestRebind only
        // schedules executeBindings and does not run it here.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists, so any other slot id returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.decor.DecorItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property to its own dirty bit. Returning true asks for a rebind, and an
     * unknown field id returns false, so the change is ignored. Example: a locked event sets 0x8,
     * which only the 0x29 masks match, so the next pass rereads isLocked and updates the lock icon
     * alone.
     */
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.decor.DecorItemViewModel Model, int fieldId) {
        // BR._all means every property changed, so it uses the same bit as a newly set model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.currentlyUsed) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.locked) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.purchasable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.privinix.spinthebottle.model.popup.decor.DecorItemViewModel model = mModel;
        // model.selected
        boolean modelSelected = false;
        // model.currentlyUsed
        boolean modelCurrentlyUsed = false;
        // model.purchasable
        boolean modelPurchasable = false;
        // model.locked
        boolean modelLocked = false;
        // model.frame
        java.lang.String modelFrame = null;
        // model.price
        int modelPrice = 0;
        // model.price
        java.lang.String strPrice = null;
        // model.stone
        java.lang.String modelStone = null;
        // Each mask below combines one property bit with 0x1 (new model) and 0x20 (full refresh).
        // For example, 0x31 = 0x10 | 0x1 | 0x20 for purchasable.
        int visibilityVmCurrentlyUsedViewVisibleViewGone = 0;
        int visibilityVmPurchasableViewVisibleViewGone = 0;
        int visibilityVmLockedViewVisibleViewGone = 0;

        // 0x3f covers all six input bits; if none of them is set, no property is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // With a null model every value keeps its default. The flags stay false, which
                    // hides the check, lock and price row and leaves the root unselected; the
                    // images receive null; the price text becomes "0".
                    if (model != null) {
                        // read model.purchasable
                        modelPurchasable = model.isPurchasable();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelPurchasable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read model.purchasable ? View.VISIBLE : View.GONE
                    visibilityVmPurchasableViewVisibleViewGone = ((modelPurchasable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Frame, stone and price have no bit of their own, so they refresh only for a new
            // model, BR._all or a full refresh.
            if ((dirtyFlags & 0x21L) != 0) {



                    if (model != null) {
                        // read model.price
                        modelPrice = model.getPrice();
                        // read model.frame
                        modelFrame = model.getFrame();
                        // read model.stone
                        modelStone = model.getStone();
                    }


                    // read String.valueOf(model.price)
                    strPrice = java.lang.String.valueOf(modelPrice);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.locked
                        modelLocked = model.isLocked();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(modelLocked) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.locked ? View.VISIBLE : View.GONE
                    visibilityVmLockedViewVisibleViewGone = ((modelLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x25L) != 0) {


                    if (model != null) {
                        // read model.currentlyUsed
                        modelCurrentlyUsed = model.isCurrentlyUsed();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(modelCurrentlyUsed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.currentlyUsed ? View.VISIBLE : View.GONE
                    visibilityVmCurrentlyUsedViewVisibleViewGone = ((modelCurrentlyUsed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (model != null) {
                        // read model.selected
                        modelSelected = model.isSelected();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // Only views whose mask matched are touched, so views tied to unchanged properties
            // keep their current state.
            this.check.setVisibility(visibilityVmCurrentlyUsedViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.lock.setVisibility(visibilityVmLockedViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Selection is shown through the root view's selected state rather than through a
            // separate view.
            this.mboundView0.setSelected(modelSelected);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Each placeholder drawable is resolved against the target view's own context before
            // the model's image string and the placeholder are handed to the image adapter.
            mBindingComponent.getImageAdapter().setFrameStoreImage(this.mboundView1, modelFrame, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.decor_frame_placeholder), false);
            mBindingComponent.getImageAdapter().setStoneStoreImage(this.mboundView2, modelStone, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.decor_stone_placeholder), false);
                // The price text is set through the component's text adapter, not by calling
                // setText on the view directly.
                mBindingComponent.getTextAdapter().setText(mboundView6, strPrice);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView5.setVisibility(visibilityVmPurchasableViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.selected
        flag 2 (0x4L): model.currentlyUsed
        flag 3 (0x8L): model.locked
        flag 4 (0x10L): model.purchasable
        flag 5 (0x20L): null
        flag 6 (0x40L): model.locked ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.locked ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.purchasable ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.purchasable ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.currentlyUsed ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.currentlyUsed ? View.VISIBLE : View.GONE
    flag mapping end*/
}
