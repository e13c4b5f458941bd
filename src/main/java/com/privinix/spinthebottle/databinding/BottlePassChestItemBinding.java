/*
 * Base binding for the bottle_pass_chest_item layout: it holds final references to the views it
 * exposes and the current BottlePassBonusChestViewModel, while a subclass supplies setModel and
 * the binding work itself. The static inflate and bind methods either inflate the layout or attach
 * a binding to an existing view. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads that take one explicitly.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassBonusChestViewModel;

public abstract class BottlePassChestItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bonusChest;

  @NonNull
  public final FrameLayout collectHearts;

  @NonNull
  public final TextView heartsInChestAnimation;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final View uncollectedBg;

  /**
   * The views come from the subclass after it has mapped the layout; localFieldCount is the number
   * of observables that subclass watches.
   */
  protected BottlePassChestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bonusChest, FrameLayout collectHearts, TextView heartsInChestAnimation,
      TextView premiumText, View uncollectedBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusChest = bonusChest;
    this.collectHearts = collectHearts;
    this.heartsInChestAnimation = heartsInChestAnimation;
    this.premiumText = premiumText;
    this.uncollectedBg = uncollectedBg;
  }

  /**
   * Written only by the subclass's setModel; null until a model has been set.
   */
  @Nullable
  protected BottlePassBonusChestViewModel mModel;

  /**
   * The implementation in this package stores the model in mModel, observes it and schedules a
   * rebind.
   */
  public abstract void setModel(@Nullable BottlePassBonusChestViewModel model);

  @Nullable
  public BottlePassBonusChestViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static BottlePassChestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottlePassChestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottlePassChestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottlePassChestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<BottlePassChestItemBinding>inflateInternal(inflater, R.layout.bottle_pass_chest_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottlePassChestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere and gets no
    // parent layout parameters.
    return ViewDataBinding.<BottlePassChestItemBinding>inflateInternal(inflater, R.layout.bottle_pass_chest_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottlePassChestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated bottle_pass_chest_item layout.
    return (BottlePassChestItemBinding)bind(component, view, R.layout.bottle_pass_chest_item);
  }
}
