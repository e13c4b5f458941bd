/*
 * Declares the typed view references and the model slot for the gesture-unlocked popup layout,
 * plus static factories that inflate or bind that layout. A concrete subclass fills the view
 * fields through the constructor and implements setModel. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component; every factory resolves
 * R.layout.popup_gesture_unlocked and casts the result to this type.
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
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.GestureUnlockedModel;

public abstract class PopupGestureUnlockedBinding extends ViewDataBinding {
    @NonNull
    public final TextView clarification;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final ConstraintLayout gestureUnlockedPopup;
    @NonNull
    public final Button ok;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final ConstraintLayout popupBody;
    @NonNull
    public final TextView title;
    /**
     * Holds the last model given to setModel. getModel returns this same reference, and it stays
     * null until a model is set.
     */
    @Bindable
    protected GestureUnlockedModel mModel;
    /**
     * Each view argument is stored in a final field, so the references are fixed for the binding's
     * lifetime. _localFieldCount sizes the observable slots the subclass can register.
     */
    protected PopupGestureUnlockedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clarification
        , ImageButton closeButton
        , TextView description
        , ConstraintLayout gestureUnlockedPopup
        , Button ok
        , ImageView pic
        , ConstraintLayout popupBody
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clarification = clarification;
        this.closeButton = closeButton;
        this.description = description;
        this.gestureUnlockedPopup = gestureUnlockedPopup;
        this.ok = ok;
        this.pic = pic;
        this.popupBody = popupBody;
        this.title = title;
    }
    /**
     * The implementation stores the model, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setModel(@Nullable GestureUnlockedModel Model);
    @Nullable
    public GestureUnlockedModel getModel() {
        return mModel;
    }
    @NonNull
    public static PopupGestureUnlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupGestureUnlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout producing this binding type, which
        // ViewDataBinding.inflateInternal creates from the given layout id.
        return (PopupGestureUnlockedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_gesture_unlocked, root, attachToRoot, component);
    }
    @NonNull
    public static PopupGestureUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupGestureUnlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view is returned unattached.
        return (PopupGestureUnlockedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_gesture_unlocked, null, false, component);
    }
    @NonNull
    public static PopupGestureUnlockedBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupGestureUnlockedBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupGestureUnlockedBinding) ViewDataBinding.bind(component, view, R.layout.popup_gesture_unlocked);
    }
}
