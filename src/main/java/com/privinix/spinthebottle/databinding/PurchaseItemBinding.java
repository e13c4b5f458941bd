/*
 * Declares the purchase item binding. It keeps the buy button and a bindable product, and leaves
 * setPurchase to a subclass, which stores the product and schedules a rebind; the constructor
 * hands the binding component, root and observed-field count to ViewDataBinding.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PurchaseItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button buyBtn;
    @Bindable
    protected com.privinix.spinthebottle.api.data.assets.AssetsData.Product mPurchase;

    protected PurchaseItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.Button buyBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyBtn = buyBtn;
    }
    public abstract void setPurchase(@Nullable com.privinix.spinthebottle.api.data.assets.AssetsData.Product Purchase);

}
