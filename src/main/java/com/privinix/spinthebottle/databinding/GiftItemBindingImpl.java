/*
 * Binds one StoreGoods value, mGoods, to a gift item: the store image, a heart icon and heart
 * price, two ImageViews hidden by VIP and all-but-VIP availability, an amount label, and click and
 * long-click handlers on the root. setGoods sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the lock, reads
 * every goods property once, derives text and visibilities, and applies them in one pass. Two
 * reusable listener objects forward clicks on the root to whichever goods they were last given.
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

public class GiftItemBindingImpl extends GiftItemBinding {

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
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mGoodsOnPickAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on the first bind with non-null goods and then reused;
     * each rebind only swaps the goods they forward to.
     */
    private OnLongClickListenerImpl mGoodsOnLongClickAndroidViewViewOnLongClickListener;

    public GiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 array slots are 0 root, 1 itemImage, 2 heart, 3 heartPrice, 4 and 5 the
        // availability ImageViews, and 6 the amount TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes heart, heartPrice, itemImage in that order, so the array is read as
        // slots 2, 3 and 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.heart.setTag(null);
        this.heartPrice.setTag(null);
        this.itemImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone suffices because the reads and view updates in executeBindings are
                // gated on mask 0x3.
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
        // Any id other than goods returns false and leaves state untouched.
        if (BR.goods == variableId) {
            setGoods((com.privinix.spinthebottle.api.data.assets.StoreGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable com.privinix.spinthebottle.api.data.assets.StoreGoods goods) {
        this.mGoods = goods;
        synchronized(this) {
            // Same monitor as executeBindings, so the flag update cannot interleave with its
            // snapshot and clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goods);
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
            // Taking and zeroing the flags together means a setGoods during the bind marks them
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsPriceString = null;
        java.lang.String heartPriceText = null;
        java.lang.String amountText = null;
        boolean goodsIsAvailableByAllButVip = false;
        com.privinix.spinthebottle.api.data.assets.StoreGoods goods = mGoods;
        boolean goodsRealPriceGreaterThan0 = false;
        int allButVipVisibility = 0;
        boolean goodsPriceGreaterThan0 = false;
        int goodsAmountAvailable = 0;
        boolean goodsIsAvailableByVip = false;
        int heartPriceVisibility = 0;
        int vipVisibility = 0;
        boolean goodsIsAvailableByAll = false;
        com.privinix.spinthebottle.databinding.GiftItemBindingImpl.OnLongClickListenerImpl goodsOnLongClick = null;
        int goodsRealPrice = 0;
        int goodsPrice = 0;
        boolean heartShown = false;
        int heartVisibility = 0;
        java.lang.String goodsStoreImage = null;
        int amountVisibility = 0;
        com.privinix.spinthebottle.databinding.GiftItemBindingImpl.OnClickListenerImpl goodsOnPick = null;
        boolean goodsAmountAvailableGreaterThanOrEqual1000 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null goods leave the defaults: both listeners null, so the root loses its
                // handlers; prices and amount 0; every availability flag false.
                if (goods != null) {
                    // read goods.availableByAllButVip
                    goodsIsAvailableByAllButVip = goods.isAvailableByAllButVip();
                    // read goods.realPrice
                    goodsRealPrice = goods.getRealPrice();
                    // read goods::onLongClick
                    goodsOnLongClick = (((mGoodsOnLongClickAndroidViewViewOnLongClickListener == null) ? (mGoodsOnLongClickAndroidViewViewOnLongClickListener = new com.privinix.spinthebottle.databinding.GiftItemBindingImpl.OnLongClickListenerImpl()) : mGoodsOnLongClickAndroidViewViewOnLongClickListener)).setValue(goods);
                    // read goods.storeImage
                    goodsStoreImage = goods.getStoreImage();
                    // read goods.availableByVip
                    goodsIsAvailableByVip = goods.isAvailableByVip();
                    // read goods.amountAvailable
                    goodsAmountAvailable = goods.getAmountAvailable();
                    // read goods.price
                    goodsPrice = goods.getPrice();
                    // read goods.availableByAll
                    goodsIsAvailableByAll = goods.isAvailableByAll();
                    // read goods::onPick
                    goodsOnPick = (((mGoodsOnPickAndroidViewViewOnClickListener == null) ? (mGoodsOnPickAndroidViewViewOnClickListener = new com.privinix.spinthebottle.databinding.GiftItemBindingImpl.OnClickListenerImpl()) : mGoodsOnPickAndroidViewViewOnClickListener)).setValue(goods);
                }
            // These branch bits gate later steps: 0x100 (amount under 1000), 0x8 (price above
            // zero) and 0x2000 (available by all) decide whether the amount string, the price
            // string and the heart test are computed.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsIsAvailableByAllButVip) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsIsAvailableByVip) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsIsAvailableByAll) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read goods.availableByAllButVip ? View.INVISIBLE : View.VISIBLE
                allButVipVisibility = ((goodsIsAvailableByAllButVip) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read goods.realPrice > 0
                goodsRealPriceGreaterThan0 = (goodsRealPrice) > (0);
                // read goods.availableByVip ? View.INVISIBLE : View.VISIBLE
                vipVisibility = ((goodsIsAvailableByVip) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read goods.amountAvailable >= 1000
                goodsAmountAvailableGreaterThanOrEqual1000 = (goodsAmountAvailable) >= (1000);
                // read goods.price > 0
                goodsPriceGreaterThan0 = (goodsPrice) > (0);
                // read goods.availableByAll ? View.VISIBLE : View.GONE
                heartPriceVisibility = ((goodsIsAvailableByAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsRealPriceGreaterThan0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsAmountAvailableGreaterThanOrEqual1000) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsPriceGreaterThan0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read goods.realPrice > 0 ? View.VISIBLE : View.GONE
                amountVisibility = ((goodsRealPriceGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: amount 42 sets 0x100, so the label reads "42"; amount 1500 skips this and
        // becomes "999+" below.
        if((dirtyFlags & 0x100L) != 0) {
            // read String.valueOf(goods.amountAvailable)
            amountText = java.lang.String.valueOf(goodsAmountAvailable);
        }
        if((dirtyFlags & 0x8L) != 0) {
            // read String.valueOf(goods.price)
            goodsPriceString = java.lang.String.valueOf(goodsPrice);
        }
        // Example: goods available to all with heartPrice 3 give true; heartPrice 0 or below gives
        // false.
        if((dirtyFlags & 0x2000L) != 0) {
            // read ((goods != null) ? goods.heartPrice : 0) > 0
            heartShown = ((goods != null) ? goods.getHeartPrice() : 0) > 0;
        }
        if((dirtyFlags & 0x3L) != 0) {
                // read goods.price > 0 ? String.valueOf(goods.price) : "-"
                heartPriceText = ((goodsPriceGreaterThan0) ? (goodsPriceString) : ("-"));
                // read goods.amountAvailable >= 1000 ? "999+" : String.valueOf(goods.amountAvailable)
                if (goodsAmountAvailableGreaterThanOrEqual1000) {
                    amountText = "999+";
                }
                // the heart is shown only for goods available to all with a positive heart price
                if (!goodsIsAvailableByAll) {
                    heartShown = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(heartShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // The heart turns INVISIBLE rather than GONE and keeps its space, while heartPrice
                // collapses with GONE when the goods are not available to all.
                heartVisibility = ((heartShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is updated together, and only when the goods changed or everything was
            // invalidated.
            this.heart.setVisibility(heartVisibility);
            this.mBindingComponent.getTextAdapter().setText(this.heartPrice, heartPriceText);
            this.heartPrice.setVisibility(heartPriceVisibility);
            this.mBindingComponent.getImageAdapter().setGiftStoreImage(this.itemImage, goodsStoreImage);
            // A null listener removes the handler, which is what null goods produce because
            // setValue returns null for them.
            this.mboundView0.setOnClickListener(goodsOnPick);
            this.mboundView0.setOnLongClickListener(goodsOnLongClick);
            // These use INVISIBLE, so the hidden icons still reserve their layout space.
            this.mboundView4.setVisibility(allButVipVisibility);
            this.mboundView5.setVisibility(vipVisibility);
            this.mBindingComponent.getTextAdapter().setText(this.mboundView6, amountText);
            // The amount label depends only on realPrice being above zero, not on amountAvailable.
            this.mboundView6.setVisibility(amountVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.api.data.assets.StoreGoods value;
        /**
         * Returning null for null goods leaves the root without a listener instead of one holding
         * no goods.
         */
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.api.data.assets.StoreGoods value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view straight on to the goods' onPick.
            this.value.onPick(view);
        }
    }
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private com.privinix.spinthebottle.api.data.assets.StoreGoods value;
        public OnLongClickListenerImpl setValue(com.privinix.spinthebottle.api.data.assets.StoreGoods value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View view) {
            // The goods' answer tells the framework whether the long click was consumed.
            return this.value.onLongClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
