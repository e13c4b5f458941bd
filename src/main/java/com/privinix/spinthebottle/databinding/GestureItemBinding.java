/*
 * Declares the three views of the gesture_item layout (itemImage, token, tokenPrice) and a
 * StoreGoods variable, with static factories that inflate that layout or bind an existing view to
 * it. The overloads without a component delegate using DataBindingUtil's default component, and
 * every overload casts ViewDataBinding's result to this type. setGes is left to a subclass, which
 * stores the value in mGes for getGes to return.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.assets.StoreGoods;

public abstract class GestureItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final ImageView token;
    @NonNull
    public final TextView tokenPrice;
    @Bindable
    protected StoreGoods mGes;

    /**
     * Views arrive already resolved from the inflated hierarchy, so the fields are final.
     */
    protected GestureItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemImage,
            ImageView token, TextView tokenPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.token = token;
        this.tokenPrice = tokenPrice;
    }

    public abstract void setGes(@Nullable StoreGoods ges);

    @Nullable
    public StoreGoods getGes() {
        return mGes;
    }

    @NonNull
    public static GestureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GestureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return (GestureItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gesture_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static GestureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GestureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With no parent, the inflated root is not attached and gets no parent layout params.
        return (GestureItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gesture_item, null, false, _bindingComponent);
    }
    public static GestureItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GestureItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Expects a view whose hierarchy was inflated from gesture_item.
        return (GestureItemBinding)bind(_bindingComponent, view, R.layout.gesture_item);
    }
}
