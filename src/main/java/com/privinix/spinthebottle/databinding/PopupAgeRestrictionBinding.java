/*
 * Typed handle over the inflated popup_age_restriction layout. It keeps the image view as a public
 * field and a nullable AgeRestrictionViewModel as the bindable variable. Callers get an instance
 * from inflate or bind, then pass the model to setModel, which the concrete subclass implements to
 * push the model's data into the views; getModel only reads the stored field back. Overloads
 * without a component use DataBindingUtil's default component, which must exist whenever the
 * subclass's adapters are called.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.age_restriction.AgeRestrictionViewModel;

public abstract class PopupAgeRestrictionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageview;

  /**
   * Written by the subclass's setModel; stays null until a model is set.
   */
  @Bindable
  protected AgeRestrictionViewModel mModel;

  /**
   * The subclass calls this with views it has already located, and _localFieldCount sizes the
   * observable slots the base class tracks.
   */
  protected PopupAgeRestrictionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
  }

  public abstract void setModel(@Nullable AgeRestrictionViewModel model);

  @Nullable
  public AgeRestrictionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every attached or parented inflate ends here with the popup_age_restriction layout id.
    return ViewDataBinding.<PopupAgeRestrictionBinding>inflateInternal(inflater, R.layout.popup_age_restriction, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAgeRestrictionBinding>inflateInternal(inflater, R.layout.popup_age_restriction, null, false, component);
  }

  /**
   * Expects a view inflated from popup_age_restriction, because the binding is looked up by that
   * layout id.
   */
  public static PopupAgeRestrictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAgeRestrictionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PopupAgeRestrictionBinding)bind(component, view, R.layout.popup_age_restriction);
  }
}
