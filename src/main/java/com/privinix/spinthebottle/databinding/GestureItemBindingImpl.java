/*
 * Binds one StoreGoods value, held in mGes, to a gesture item: the store image, two ImageViews
 * hidden by VIP and by all-but-VIP availability, a token icon and a token price label. setGes, or
 * setVariable with the ges id, stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears mDirtyFlags under the
 * object lock, reads the goods' properties once, derives text and visibilities, and pushes them to
 * the views through the image and text adapters of mBindingComponent, whose ImageAdapter the
 * constructor insists on.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

public class GestureItemBindingImpl extends GestureItemBinding {

    /**
     * Both null: the layout has no included layouts and no views looked up by id, so mapBindings
     * fills every slot from the views' binding tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public GestureItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: slot 0 is the root ConstraintLayout, 1 to 3 go
        // to the superclass, and 4 and 5 are the two extra ImageViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GestureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        // Each view's tag is reset to null once mapping is done, so the binding markers no longer
        // sit on the views.
        this.itemImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.token.setTag(null);
        this.tokenPrice.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views reflect the current goods, null until setGes is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough because the reads and view
                // updates in executeBindings are gated on mask 0x3, which covers both this bit and
                // the variable bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ges variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.ges == variableId) {
            setGes((com.privinix.spinthebottle.api.data.assets.StoreGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGes(@Nullable com.privinix.spinthebottle.api.data.assets.StoreGoods ges) {
        this.mGes = ges;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ges);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so a setGes arriving during the bind marks the
            // flags again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gesStoreImage = null;
        java.lang.String tokenPriceText = null;
        com.privinix.spinthebottle.api.data.assets.StoreGoods ges = mGes;
        boolean gesIsAvailableByVip = false;
        int vipVisibility = 0;
        int allButVipVisibility = 0;
        int tokenPriceVisibility = 0;
        int gesPrice = 0;
        boolean gesIsAvailableByAll = false;
        boolean gesIsAvailableByAllButVip = false;
        boolean gesPriceGreaterThan0 = false;
        java.lang.String gesPriceString = null;
        boolean tokenShown = false;
        int tokenVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null goods every local keeps its default: price 0, all availability flags
                // false, image null.
                if (ges != null) {
                    // read ges.price
                    gesPrice = ges.getPrice();
                    // read ges.availableByVip
                    gesIsAvailableByVip = ges.isAvailableByVip();
                    // read ges.availableByAllButVip
                    gesIsAvailableByAllButVip = ges.isAvailableByAllButVip();
                    // read ges.availableByAll
                    gesIsAvailableByAll = ges.isAvailableByAll();
                    // read ges.storeImage
                    gesStoreImage = ges.getStoreImage();
                }
            // The bits set here record which side of each condition holds; of these, 0x8
            // (available by all) and 0x2000 (price above zero) are tested further down to decide
            // whether the token price and the price string get computed.
            if((dirtyFlags & 0x3L) != 0) {
                if(gesIsAvailableByVip) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(gesIsAvailableByAllButVip) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(gesIsAvailableByAll) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read ges.price > 0
                gesPriceGreaterThan0 = (gesPrice) > (0);
            // read ges.availableByVip ? View.GONE : View.VISIBLE
            vipVisibility = ((gesIsAvailableByVip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read ges.availableByAllButVip ? View.GONE : View.VISIBLE
            allButVipVisibility = ((gesIsAvailableByAllButVip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read ges.availableByAll ? View.VISIBLE : View.GONE
            tokenPriceVisibility = ((gesIsAvailableByAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(gesPriceGreaterThan0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Example: goods available to all with tokenPrice 5 have bit 0x8 set, so tokenShown
        // becomes 5 > 0, true; with tokenPrice 0 it is false.
        if((dirtyFlags & 0x8L) != 0) {
            // read ((ges != null) ? ges.tokenPrice : 0) > 0
            tokenShown = ((ges != null) ? ges.getTokenPrice() : 0) > 0;
        }
        // Example: price 120 sets 0x2000 and yields "120"; price 0 skips this, and the label below
        // falls back to "-".
        if((dirtyFlags & 0x2000L) != 0) {
            // read String.valueOf(ges.price)
            gesPriceString = java.lang.String.valueOf(gesPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the token is shown only for goods available to all with a positive token price
                if (!gesIsAvailableByAll) {
                    tokenShown = false;
                }
                // read ges.price > 0 ? String.valueOf(ges.price) : "-"
                tokenPriceText = ((gesPriceGreaterThan0) ? (gesPriceString) : ("-"));
            if((dirtyFlags & 0x3L) != 0) {
                if(tokenShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // GONE rather than INVISIBLE, so a hidden token frees its layout space.
                tokenVisibility = ((tokenShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only when the goods changed or everything was invalidated; both
        // adapters come from mBindingComponent.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getImageAdapter().setGiftStoreImage(this.itemImage, gesStoreImage);
            // mboundView4 is hidden when the goods are available to all but VIP, mboundView5 when
            // available by VIP; otherwise each stays visible, and tokenPrice below shows only for
            // goods available to all.
            this.mboundView4.setVisibility(allButVipVisibility);
            this.mboundView5.setVisibility(vipVisibility);
            this.token.setVisibility(tokenVisibility);
            this.mBindingComponent.getTextAdapter().setText(this.tokenPrice, tokenPriceText);
            this.tokenPrice.setVisibility(tokenPriceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
