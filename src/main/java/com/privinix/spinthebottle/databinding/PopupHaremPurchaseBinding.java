/*
 * Declares the view references and two bindable inputs, a HaremPurchaseMessage and a
 * UserLinkUtils, for the harem purchase popup layout, along with static inflate and bind
 * factories. A concrete subclass supplies the views through the constructor and implements both
 * setters. The factories without a component argument pass DataBindingUtil's default component,
 * and each factory casts the result for R.layout.popup_harem_purchase.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage;
import com.privinix.spinthebottle.utils.UserLinkUtils;
import com.privinix.spinthebottle.view.RoundedImageView;

public abstract class PopupHaremPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout haremPurchasePopup;
    @NonNull
    public final Button ok;
    @NonNull
    public final RoundedImageView photo;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;
    /**
     * Both inputs stay null until their setters run, and the getters return them as stored.
     */
    @Bindable
    protected HaremPurchaseMessage mHaremPurchase;
    @Bindable
    protected UserLinkUtils mUserLinkUtils;
    /**
     * The view arguments go into final fields, so they cannot be swapped after construction.
     * _localFieldCount tells the base class how many observable slots to reserve.
     */
    protected PopupHaremPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout haremPurchasePopup
        , Button ok
        , RoundedImageView photo
        , TextView text
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.haremPurchasePopup = haremPurchasePopup;
        this.ok = ok;
        this.photo = photo;
        this.text = text;
        this.title = title;
    }
    /**
     * The two setters are independent, and the subclass marks a separate dirty bit for each, so
     * either may be set first.
     */
    public abstract void setHaremPurchase(@Nullable HaremPurchaseMessage HaremPurchase);
    @Nullable
    public HaremPurchaseMessage getHaremPurchase() {
        return mHaremPurchase;
    }
    public abstract void setUserLinkUtils(@Nullable UserLinkUtils UserLinkUtils);
    @Nullable
    public UserLinkUtils getUserLinkUtils() {
        return mUserLinkUtils;
    }
    @NonNull
    public static PopupHaremPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupHaremPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PopupHaremPurchaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_harem_purchase, root, attachToRoot, component);
    }
    @NonNull
    public static PopupHaremPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupHaremPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is returned unattached.
        return (PopupHaremPurchaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_harem_purchase, null, false, component);
    }
    @NonNull
    public static PopupHaremPurchaseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupHaremPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupHaremPurchaseBinding) ViewDataBinding.bind(component, view, R.layout.popup_harem_purchase);
    }
}
