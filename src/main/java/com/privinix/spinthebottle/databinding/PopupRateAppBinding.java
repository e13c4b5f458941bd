/*
 * Exposes the views of the popup_rate_app rating dialog as final fields, together with a bindable
 * RateViewModel. The views are two description texts, an icon, the rate button, five star check
 * boxes and the root ConstraintLayout. The static inflate and bind factories resolve the layout
 * R.layout.popup_rate_app through the data binding library. The overloads without a component
 * forward the default one. The concrete subclass implements setModel and is where the stars and
 * buttons react to the model.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.RateViewModel;

@SuppressWarnings("unchecked")
public abstract class PopupRateAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button rate;

  @NonNull
  public final ConstraintLayout rateAppPopup;

  @NonNull
  public final CheckBox star1;

  @NonNull
  public final CheckBox star2;

  @NonNull
  public final CheckBox star3;

  @NonNull
  public final CheckBox star4;

  @NonNull
  public final CheckBox star5;

  @Bindable
  protected RateViewModel mModel;

  /**
   * The subclass passes views in exactly this order. Swapping two of the same-typed CheckBox
   * arguments would compile but tie a star field to the wrong view.
   */
  protected PopupRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc1, TextView desc2, ImageView icon, Button rate, ConstraintLayout rateAppPopup,
      CheckBox star1, CheckBox star2, CheckBox star3, CheckBox star4, CheckBox star5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.icon = icon;
    this.rate = rate;
    this.rateAppPopup = rateAppPopup;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  public abstract void setModel(@Nullable RateViewModel model);

  @Nullable
  public RateViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupRateAppBinding>inflateInternal(inflater, R.layout.popup_rate_app, root, attachToRoot, component);
  }

  @NonNull
  public static PopupRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupRateAppBinding>inflateInternal(inflater, R.layout.popup_rate_app, null, false, component);
  }

  public static PopupRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of popup_rate_app, because the library picks
    // the binding class from that layout id.
    return (PopupRateAppBinding)bind(component, view, R.layout.popup_rate_app);
  }
}
