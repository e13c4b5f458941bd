/*
 * Abstract binding for the fly_heart layout that holds one IncomingHeart variable. Its static
 * inflate and bind methods let the data binding library build the binding, and FlyHeartBindingImpl
 * implements setHeart and applies the heart's values to the view.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.store.IncomingHeart;

public abstract class FlyHeartBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected IncomingHeart mHeart;


    // methods
    public abstract void setHeart(@Nullable com.privinix.spinthebottle.model.store.IncomingHeart Heart);
    @Nullable
    public com.privinix.spinthebottle.model.store.IncomingHeart getHeart() {
        // Returns the heart most recently passed to setHeart, or null before the first call.
        return mHeart;
    }

    // inflate
    @NonNull
    public static FlyHeartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default binding component comes from DataBindingUtil and may be null if none has
        // been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlyHeartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object and pass it through
        // unchecked.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fly_heart, root, attachToRoot, component);
    }
    @NonNull
    public static FlyHeartBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlyHeartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout params that a parent would
        // supply are not applied to the root.
        return androidx.databinding.ViewDataBinding.<FlyHeartBinding>inflateInternal(inflater, R.layout.fly_heart, null, false, component);
    }

    // static bind
    @NonNull
    public static FlyHeartBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlyHeartBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.fly_heart.
        return (FlyHeartBinding)bind(component, view, R.layout.fly_heart);
    }

    /**
     * _localFieldCount tells the base class how many observable slots to reserve.
     */
    protected FlyHeartBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
