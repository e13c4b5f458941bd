/*
 * Declares the typed binding for the league limits popup: public final fields hold its views, and
 * static inflate and bind methods create or attach a binding for R.layout.popup_league_limits. A
 * LeagueLimitsModel is the one bindable variable. It is kept in the protected mModel field,
 * written by the subclass's setModel and read back by getModel. Overloads without a component use
 * DataBindingUtil's default component.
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
import com.privinix.spinthebottle.model.popup.LeagueLimitsModel;

public abstract class PopupLeagueLimitsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView giftLimitCheck;
    @NonNull
    public final TextView giftLimitText;
    @NonNull
    public final ImageView kissLimitCheck;
    @NonNull
    public final TextView kissLimitText;
    @NonNull
    public final ConstraintLayout limitsPopup;
    @NonNull
    public final Button ok;
    @NonNull
    public final TextView title;
    @Bindable
    protected LeagueLimitsModel mModel;
    /**
     * _localFieldCount is how many observables the subclass tracks; PopupLeagueLimitsBindingImpl
     * passes 1, for the model.
     */
    protected PopupLeagueLimitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton closeButton, ImageView giftLimitCheck, TextView giftLimitText,
        ImageView kissLimitCheck, TextView kissLimitText, ConstraintLayout limitsPopup, Button ok,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.giftLimitCheck = giftLimitCheck;
        this.giftLimitText = giftLimitText;
        this.kissLimitCheck = kissLimitCheck;
        this.kissLimitText = kissLimitText;
        this.limitsPopup = limitsPopup;
        this.ok = ok;
        this.title = title;
    }
    @NonNull
    public static PopupLeagueLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupLeagueLimitsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupLeagueLimitsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (PopupLeagueLimitsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_league_limits, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PopupLeagueLimitsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false.
        return (PopupLeagueLimitsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_league_limits, null, false, bindingComponent);
    }
    @Nullable
    public static PopupLeagueLimitsBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null if none was set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static PopupLeagueLimitsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Attaches to an already inflated view of this layout rather than inflating a new one.
        return (PopupLeagueLimitsBinding)bind(bindingComponent, view, com.privinix.spinthebottle.R.layout.popup_league_limits);
    }

    /**
     * The subclass implements this to store the model, watch it for changes and schedule a rebind.
     */
    public abstract void setModel(@Nullable LeagueLimitsModel Model);

    @Nullable
    public LeagueLimitsModel getModel() {
        // Returns whatever setModel last stored, which may be null.
        return mModel;
    }
}
