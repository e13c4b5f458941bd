/*
 * Declares the views bound by the store_vip_item layout (a buy button and two indicator images),
 * together with the OwnUserInfo variable and the factory methods that inflate or bind that layout.
 * setOwn is abstract; the implementing class uses it to register the object for change
 * notifications and schedule a rebind, while getOwn only reads the stored field. Each factory goes
 * through the data binding library with R.layout.store_vip_item and casts its result to this type.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.game.OwnUserInfo;

public abstract class StoreVipItemBinding extends ViewDataBinding {

    @NonNull
    public final Button buyBtn;
    @NonNull
    public final ImageView gesturesIndicator;
    @NonNull
    public final ImageView purchasedIndicator;

    /**
     * Assigned through setOwn, which also registers the object for change notifications.
     */
    @Bindable
    protected OwnUserInfo mOwn;

    protected StoreVipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button buyBtn, ImageView gesturesIndicator, ImageView purchasedIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyBtn = buyBtn;
        this.gesturesIndicator = gesturesIndicator;
        this.purchasedIndicator = purchasedIndicator;
    }

    public abstract void setOwn(@Nullable OwnUserInfo Own);

    @Nullable
    public OwnUserInfo getOwn() {
        return mOwn;
    }

    /**
     * Inflates with the default binding component; the implementing class rejects a null one.
     */
    @NonNull
    public static StoreVipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreVipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoreVipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the root view gets no container layout
        // params.
        return (StoreVipItemBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.store_vip_item, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static StoreVipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (StoreVipItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_vip_item, root, attachToRoot, bindingComponent);
    }


    /**
     * Binds an existing view from store_vip_item using the default component.
     */
    public static StoreVipItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static StoreVipItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (StoreVipItemBinding)bind(bindingComponent, view, R.layout.store_vip_item);
    }

}
