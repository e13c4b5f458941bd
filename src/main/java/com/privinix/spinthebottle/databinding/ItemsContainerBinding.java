/*
 * Exposes the items_container layout's root LinearLayout, its ScalableBalancedFlexbox holder and
 * its title TextView as public fields, plus static helpers to inflate the layout or bind an
 * existing view. The overloads without a component argument forward DataBindingUtil's default
 * component to deprecated overloads, which call ViewDataBinding's bind or inflateInternal with
 * R.layout.items_container and cast the result. ItemsHolderTemplateBindingImpl keeps an instance
 * of this type for the layout it includes.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.view.ScalableBalancedFlexbox;

public abstract class ItemsContainerBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself; the subclass fills it from slot 0 of its binding array.
   */
  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final ScalableBalancedFlexbox itemsHolder;

  @NonNull
  public final TextView title;

  protected ItemsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemsContainer, ScalableBalancedFlexbox itemsHolder, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsContainer = itemsContainer;
    this.itemsHolder = itemsHolder;
    this.title = title;
  }

  @NonNull
  public static ItemsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on R.layout.items_container being mapped to this binding type.
    return (ItemsContainerBinding)bind(component, view, R.layout.items_container);
  }

  @NonNull
  @Deprecated
  public static ItemsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemsContainerBinding)inflateInternal(inflater, R.layout.items_container, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached and the root receives no parent
   * layout params.
   */
  @NonNull
  public static ItemsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemsContainerBinding)inflateInternal(inflater, R.layout.items_container, null, false, component);
  }
}
