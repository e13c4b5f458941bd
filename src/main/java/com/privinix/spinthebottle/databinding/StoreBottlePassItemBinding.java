/*
 * Abstract binding for the bottle-pass store item layout. It exposes the timer text, buy button,
 * title, purchased indicator and FrameLayout root as final fields and keeps the bound OwnUserInfo.
 * Every static inflate and bind overload resolves to R.layout.store_bottle_pass_item. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones that take it as an Object. A subclass supplies setOwn.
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
import com.privinix.spinthebottle.model.game.OwnUserInfo;

/**
 * Each view field is set once, in the constructor, from views the subclass finds in the layout.
 */
public abstract class StoreBottlePassItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottlePassTimer;

  @NonNull
  public final Button buyBtn;

  @NonNull
  public final TextView passItemTitle;

  @NonNull
  public final ImageView purchasedIndicator;

  @NonNull
  public final FrameLayout storeBottlePassItem;

  /**
   * Read by getOwn; the subclass setter assigns it and schedules the rebind.
   */
  @Bindable
  protected OwnUserInfo mOwn;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register.
   */
  protected StoreBottlePassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottlePassTimer, Button buyBtn, TextView passItemTitle, ImageView purchasedIndicator,
      FrameLayout storeBottlePassItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottlePassTimer = bottlePassTimer;
    this.buyBtn = buyBtn;
    this.passItemTitle = passItemTitle;
    this.purchasedIndicator = purchasedIndicator;
    this.storeBottlePassItem = storeBottlePassItem;
  }

  public abstract void setOwn(@Nullable OwnUserInfo own);

  @Nullable
  public OwnUserInfo getOwn() {
    return mOwn;
  }

  /**
   * Inflates into the given parent, attaching only when attachToRoot is true.
   */
  @NonNull
  public static StoreBottlePassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreBottlePassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the caller must add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static StoreBottlePassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreBottlePassItemBinding>inflateInternal(inflater, R.layout.store_bottle_pass_item, null, false, component);
  }

  @Deprecated
  public static StoreBottlePassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreBottlePassItemBinding>inflateInternal(inflater, R.layout.store_bottle_pass_item, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from store_bottle_pass_item instead of inflating a new one.
   */
  public static StoreBottlePassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreBottlePassItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreBottlePassItemBinding)bind(component, view, R.layout.store_bottle_pass_item);
  }
}
