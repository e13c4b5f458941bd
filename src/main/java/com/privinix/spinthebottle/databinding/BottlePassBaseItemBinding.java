/*
 * Holds the view handles and factory methods for the bottle pass base item layout, which declares
 * no data variables. Callers obtain an instance through inflate or bind, and the concrete subclass
 * fills in its fixed labels on its first binding pass.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class BottlePassBaseItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView freePlate;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final ImageView premiumPlate;

    /**
     * Only the three image views are exposed. Nothing is observed, so the concrete class passes a
     * local field count of 0.
     */
    protected BottlePassBaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView freePlate, ImageView levelIcon, ImageView premiumPlate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freePlate = freePlate;
        this.levelIcon = levelIcon;
        this.premiumPlate = premiumPlate;
    }

    /**
     * The short factories use the default binding component. It must not be null, because the
     * concrete class needs its text adapter.
     */
    @NonNull
    public static BottlePassBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottlePassBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottlePassBaseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.bottle_pass_base_item with the given component, and attaches it to root
     * only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static BottlePassBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottlePassBaseItemBinding>inflateInternal(inflater, R.layout.bottle_pass_base_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static BottlePassBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottlePassBaseItemBinding>inflateInternal(inflater, R.layout.bottle_pass_base_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static BottlePassBaseItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout. The binding lookup picks the class by
        // the layout id.
        return (BottlePassBaseItemBinding)bind(component, view, R.layout.bottle_pass_base_item);
    }
}
