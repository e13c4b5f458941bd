/*
 * Declares the typed binding for the scheduled_bottle_item layout. It exposes the heart and
 * itemImage views, one StoreGoods variable with a getter, and static inflate and bind factories.
 * The setter is abstract, so the concrete subclass decides how a new goods value reaches the
 * views. The getter returns whatever was last set, or null.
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
import com.privinix.spinthebottle.api.data.assets.StoreGoods;

public abstract class ScheduledBottleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView itemImage;

  /**
   * Written by the concrete setGoods and returned by getGoods as stored.
   */
  @Bindable
  protected StoreGoods mGoods;

  /**
   * The two views are assigned to final fields, so they cannot change after construction.
   */
  protected ScheduledBottleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heart, ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heart = heart;
    this.itemImage = itemImage;
  }

  public abstract void setGoods(@Nullable StoreGoods goods);

  @Nullable
  public StoreGoods getGoods() {
    return mGoods;
  }

  @NonNull
  public static ScheduledBottleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component, inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledBottleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached.
    return ViewDataBinding.<ScheduledBottleItemBinding>inflateInternal(inflater, R.layout.scheduled_bottle_item, null, false, component);
  }

  @NonNull
  public static ScheduledBottleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledBottleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot go straight to inflateInternal with the
    // scheduled_bottle_item layout id.
    return ViewDataBinding.<ScheduledBottleItemBinding>inflateInternal(inflater, R.layout.scheduled_bottle_item, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ScheduledBottleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduledBottleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose layout is scheduled_bottle_item.
    return (ScheduledBottleItemBinding)bind(component, view, R.layout.scheduled_bottle_item);
  }
}
