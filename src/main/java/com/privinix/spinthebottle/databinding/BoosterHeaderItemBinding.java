/*
 * Declares the binding for the booster header item layout: one TextView field and a bindable text
 * value whose setter a subclass supplies. Every static inflate and bind method ends in
 * inflateInternal or bind with R.layout.booster_header_item. The overloads without a component
 * fall back to DataBindingUtil's default component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class BoosterHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @Bindable
  protected String mText;

  protected BoosterHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // headerText is fixed at construction and is the view the text value is written to.
    this.headerText = headerText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static BoosterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component, which must be non-null for this layout because the
    // implementation calls ensureBindingComponentIsNotNull.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BoosterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoosterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoosterHeaderItemBinding>inflateInternal(inflater, R.layout.booster_header_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BoosterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BoosterHeaderItemBinding>inflateInternal(inflater, R.layout.booster_header_item, null, false, component);
  }

  public static BoosterHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoosterHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from booster_header_item.
    return (BoosterHeaderItemBinding)bind(component, view, R.layout.booster_header_item);
  }
}
