/*
 * Declares the view holder for login_option_item: a text input, a switch and a title, all bound
 * from a single LoginDebugAdapter.Options value. The subclass implements setOption to store that
 * value and schedule a rebind, and getOption returns the stored value. The static factories
 * inflate the layout or attach to an existing view, using DataBindingUtil's default binding
 * component unless one is passed.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class LoginOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final EditText optionInput;
    @NonNull
    public final SwitchCompat optionSwitch;
    @NonNull
    public final TextView title;
    /**
     * Written only through the subclass's setOption; it may be null, and the row then shows
     * neither the input nor the switch.
     */
    protected com.privinix.spinthebottle.adapter.LoginDebugAdapter.Options mOption;

    /**
     * The subclass supplies the three views, mapped from the inflated layout.
     */
    protected LoginOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText optionInput
        , SwitchCompat optionSwitch
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionInput = optionInput;
        this.optionSwitch = optionSwitch;
        this.title = title;
    }

    public abstract void setOption(@Nullable com.privinix.spinthebottle.adapter.LoginDebugAdapter.Options Option);
    @Nullable
    public com.privinix.spinthebottle.adapter.LoginDebugAdapter.Options getOption() {
        return mOption;
    }

    /**
     * attachToRoot decides whether the new row is added to root; root may be null.
     */
    @NonNull
    public static LoginOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, using the given component.
     */
    @Deprecated
    @NonNull
    public static LoginOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LoginOptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_option_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LoginOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LoginOptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_option_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an existing inflated row instead of creating a new one.
     */
    @NonNull
    public static LoginOptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginOptionItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LoginOptionItemBinding)bind(bindingComponent, view, R.layout.login_option_item);
    }
}
