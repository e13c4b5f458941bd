/*
 * Exposes the two views of the system_message layout, a ChatTextView for the message and an
 * ImageButton for replying, with factory methods that inflate that layout or bind a view already
 * inflated from it. The layout declares no binding variables, so the class holds only the view
 * references set by its constructor, and nothing here writes to those views. All factories go
 * through the data binding library with R.layout.system_message and cast the result to this type.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.view.ChatTextView;

public abstract class SystemMessageBinding extends ViewDataBinding {

    @NonNull
    public final ChatTextView messageText;
    @NonNull
    public final ImageButton reply;

    protected SystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ChatTextView messageText, ImageButton reply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.reply = reply;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; root alone still supplies
     * the layout params.
     */
    @NonNull
    public static SystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params.
        return (SystemMessageBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.system_message, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SystemMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.system_message, root, attachToRoot, bindingComponent);
    }


    /**
     * Uses the default component; the implementing class calls no adapter from it.
     */
    public static SystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static SystemMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SystemMessageBinding)bind(bindingComponent, view, R.layout.system_message);
    }

}
