/*
 * Abstract binding for the popup_item_locked layout. It holds final references to the nine views
 * of that layout, including a ProgressBarView and two buttons, and the bound LockedItemModel.
 * Static factories inflate the layout, or bind an existing view, through the default or a given
 * binding component. setLockedItemModel is abstract, while getLockedItemModel returns the
 * mLockedItemModel field as it stands.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.lockeditems.LockedItemModel;
import com.privinix.spinthebottle.view.ProgressBarView;

public abstract class PopupItemLockedBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView counter;
    @NonNull
    public final TextView description;
    @NonNull
    public final ConstraintLayout lockedItemPopup;
    @NonNull
    public final Button next;
    @NonNull
    public final Button optional;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final ProgressBarView progress;
    @NonNull
    public final TextView title;
    @Bindable
    protected LockedItemModel mLockedItemModel;

    /**
     * Each view field is final and assigned once here from the views the subclass located, so the
     * references never change for the binding's lifetime.
     */
    protected PopupItemLockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton closeButton, TextView counter, TextView description,
        ConstraintLayout lockedItemPopup, Button next, Button optional, ImageView pic,
        ProgressBarView progress, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.counter = counter;
        this.description = description;
        this.lockedItemPopup = lockedItemPopup;
        this.next = next;
        this.optional = optional;
        this.pic = pic;
        this.progress = progress;
        this.title = title;
    }

    public abstract void setLockedItemModel(
        @Nullable LockedItemModel lockedItemModel);

    @Nullable
    public LockedItemModel getLockedItemModel() {
        return mLockedItemModel;
    }

    @NonNull
    public static PopupItemLockedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overloads delegate to the deprecated component variants, passing
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupItemLockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupItemLockedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupItemLockedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.popup_item_locked and returns its binding. root and
        // attachToRoot pass straight through to the inflation.
        return ViewDataBinding.<PopupItemLockedBinding>inflateInternal(inflater, R.layout.popup_item_locked, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PopupItemLockedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view inflates detached and without parent layout params.
        return ViewDataBinding.<PopupItemLockedBinding>inflateInternal(inflater, R.layout.popup_item_locked, null, false, component);
    }
    @NonNull
    @Deprecated
    public static PopupItemLockedBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // popup_item_locked.
        return (PopupItemLockedBinding)bind(component, view, R.layout.popup_item_locked);
    }
}
