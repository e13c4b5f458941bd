/*
 * Declares the view holder for misc_item: one dot image view and three bound values, namely a
 * MiscellaneousAdapter, one of its MiscellaneousItem entries and a Spanned label. Subclasses
 * implement the setters that store a value and schedule a rebind, and the getters here return the
 * stored fields. The static factories inflate the layout or attach to an existing view, falling
 * back to DataBindingUtil's default binding component.
 */
package com.privinix.spinthebottle.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class MiscItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dot;
    /**
     * Held next to the item so the layout can refer to both the adapter and the entry it shows;
     * any of the three values may be null.
     */
    protected com.privinix.spinthebottle.adapter.MiscellaneousAdapter mAdapter;
    protected com.privinix.spinthebottle.adapter.MiscellaneousAdapter.MiscellaneousItem mItem;
    /**
     * A Spanned label keeps the styling spans of its text.
     */
    protected Spanned mLabel;

    /**
     * Only the dot view is passed up; no other view of the layout is exposed as a field.
     */
    protected MiscItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView dot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dot = dot;
    }

    /**
     * Implementations store the adapter and request a rebind, so nothing is redrawn until bindings
     * run.
     */
    public abstract void setAdapter(@Nullable com.privinix.spinthebottle.adapter.MiscellaneousAdapter Adapter);
    @Nullable
    public com.privinix.spinthebottle.adapter.MiscellaneousAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setItem(@Nullable com.privinix.spinthebottle.adapter.MiscellaneousAdapter.MiscellaneousItem Item);
    @Nullable
    public com.privinix.spinthebottle.adapter.MiscellaneousAdapter.MiscellaneousItem getItem() {
        return mItem;
    }
    public abstract void setLabel(@Nullable Spanned Label);
    @Nullable
    public Spanned getLabel() {
        return mLabel;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static MiscItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MiscItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MiscItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MiscItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.misc_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MiscItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MiscItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.misc_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MiscItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing misc_item view, using the given component.
     */
    @Deprecated
    public static MiscItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MiscItemBinding)bind(bindingComponent, view, R.layout.misc_item);
    }
}
