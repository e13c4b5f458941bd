/*
 * Declares the views and the StoreGoods variable of the gift item layout, plus the static ways to
 * obtain a binding for it. The overloads without a component pass the default binding component on
 * to the deprecated overloads, which call inflateInternal or bind with this layout to create the
 * concrete binding. setGoods is left to that concrete class, which stores mGoods and schedules a
 * rebind.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.assets.StoreGoods;

public abstract class GiftItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView heart;

  @NonNull
  public final TextView heartPrice;

  @NonNull
  public final ImageView itemImage;

  /**
   * Read by the concrete class when it binds and returned by getGoods; null until setGoods is
   * called.
   */
  protected StoreGoods mGoods;

  /**
   * The views arrive already located by the concrete class from its bindings array.
   */
  protected GiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heart, TextView heartPrice, ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heart = heart;
    this.heartPrice = heartPrice;
    this.itemImage = itemImage;
  }

  public abstract void setGoods(@Nullable StoreGoods goods);

  @Nullable
  public StoreGoods getGoods() {
    return mGoods;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftItemBinding>inflateInternal(inflater, R.layout.gift_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree that the caller must add
    // itself.
    return ViewDataBinding.<GiftItemBinding>inflateInternal(inflater, R.layout.gift_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static GiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated instead of creating a new one.
    return (GiftItemBinding)bind(component, view, R.layout.gift_item);
  }
}
