/*
 * Abstract binding for the store purchase item layout. It exposes the art container, the badge
 * text, its background, light and shadow images, and the buy button as final fields, and keeps the
 * bound StoreAdapter.HeartItem for getItem. A subclass supplies setItem. Every static inflate and
 * bind overload targets R.layout.store_purchase_item, and those without a component argument use
 * DataBindingUtil's default component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.adapter.StoreAdapter;

/**
 * Each view field is set once, in the constructor, from views the subclass finds in the layout.
 */
public abstract class StorePurchaseItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout art;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView badgeBg;

  @NonNull
  public final ImageView badgeLight;

  @NonNull
  public final ImageView badgeShadow;

  @NonNull
  public final Button buyBtn;

  /**
   * Read by getItem; the subclass setter assigns it and schedules the rebind.
   */
  @Bindable
  protected StoreAdapter.HeartItem mItem;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register.
   */
  protected StorePurchaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout art, TextView badge, ImageView badgeBg, ImageView badgeLight,
      ImageView badgeShadow, Button buyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.art = art;
    this.badge = badge;
    this.badgeBg = badgeBg;
    this.badgeLight = badgeLight;
    this.badgeShadow = badgeShadow;
    this.buyBtn = buyBtn;
  }

  public abstract void setItem(@Nullable StoreAdapter.HeartItem item);

  @Nullable
  public StoreAdapter.HeartItem getItem() {
    return mItem;
  }

  /**
   * Inflates into the given parent, attaching only when attachToRoot is true.
   */
  @NonNull
  public static StorePurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StorePurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the caller must add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static StorePurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StorePurchaseItemBinding>inflateInternal(inflater, R.layout.store_purchase_item, null, false, component);
  }

  @Deprecated
  public static StorePurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StorePurchaseItemBinding>inflateInternal(inflater, R.layout.store_purchase_item, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from store_purchase_item instead of inflating a new one.
   */
  public static StorePurchaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StorePurchaseItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StorePurchaseItemBinding)bind(component, view, R.layout.store_purchase_item);
  }
}
