/*
 * Exposes the subscription TextView of the google_subscription_bottom layout and the static
 * inflate and bind entry points that produce its binding. The overloads without a component use
 * the default binding component and pass through to the deprecated ones, which call
 * inflateInternal or bind with this layout. No binding variable is declared, so there is no
 * setter.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class GoogleSubscriptionBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView subscription;

  /**
   * The TextView arrives already located from the bindings array by the concrete class.
   */
  protected GoogleSubscriptionBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscription = subscription;
  }

  @NonNull
  public static GoogleSubscriptionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoogleSubscriptionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoogleSubscriptionBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleSubscriptionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // params.
    return ViewDataBinding.<GoogleSubscriptionBottomBinding>inflateInternal(inflater, R.layout.google_subscription_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoogleSubscriptionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoogleSubscriptionBottomBinding>inflateInternal(inflater, R.layout.google_subscription_bottom, null, false, component);
  }

  @NonNull
  @Deprecated
  public static GoogleSubscriptionBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating a new one.
    return (GoogleSubscriptionBottomBinding)bind(component, view, R.layout.google_subscription_bottom);
  }
}
