/*
 * Abstract binding for the popup_info layout. It holds final references to that layout's seven
 * views and the bound InfoModel, plus static factories that inflate or bind the layout through the
 * default or a given binding component. setModel is left to the subclass, while getModel simply
 * returns mModel.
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
import com.privinix.spinthebottle.model.popup.infomodel.InfoModel;

public abstract class PopupInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button action;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout infoPopup;
    @NonNull
    public final Button secondary;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;
    /**
     * Written by the subclass's setModel and returned unchanged by getModel, so it stays null
     * until a model is set.
     */
    @Bindable
    protected InfoModel mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views come from
     * the array that mapBindings built, in this parameter order.
     */
    protected PopupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button action, ImageButton closeButton, ImageView icon, ConstraintLayout infoPopup,
        Button secondary, TextView text, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.closeButton = closeButton;
        this.icon = icon;
        this.infoPopup = infoPopup;
        this.secondary = secondary;
        this.text = text;
        this.title = title;
    }

    public abstract void setModel(@Nullable InfoModel model);

    @Nullable
    public InfoModel getModel() {
        return mModel;
    }

    @NonNull
    public static PopupInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(). PopupInfoBindingImpl calls
        // ensureBindingComponentIsNotNull for TextAdapter, so that component has to provide one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.popup_info and returns the binding created for it.
        // root and attachToRoot are passed through to the inflation.
        return ViewDataBinding.<PopupInfoBinding>inflateInternal(inflater, R.layout.popup_info, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PopupInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the layout inflates detached and without parent layout params.
        return ViewDataBinding.<PopupInfoBinding>inflateInternal(inflater, R.layout.popup_info, null, false, component);
    }
    @NonNull
    @Deprecated
    public static PopupInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view that is already inflated. The cast assumes the view came from
        // popup_info.
        return (PopupInfoBinding)bind(component, view, R.layout.popup_info);
    }
}
