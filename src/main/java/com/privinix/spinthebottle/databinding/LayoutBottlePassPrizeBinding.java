/*
 * Declares the view fields and model slot for the layout_bottle_pass_prize layout, with static
 * helpers that inflate it or bind an existing view. The view fields include a nested
 * BottlePassBoosterPrizeBinding alongside chest, decor and frame images and hearts and tokens
 * amount texts. A subclass supplies the views through the protected constructor and implements
 * setModel; getModel returns whatever that stored. Helpers without a component argument forward
 * DataBindingUtil's default component to deprecated overloads that call ViewDataBinding's bind or
 * inflateInternal with R.layout.layout_bottle_pass_prize and cast the result.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel;

public abstract class LayoutBottlePassPrizeBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view, so the booster's own views are reached through its
   * fields.
   */
  @NonNull
  public final BottlePassBoosterPrizeBinding booster;

  @NonNull
  public final FrameLayout bottlePassPrize;

  @NonNull
  public final ImageView chestImage;

  @NonNull
  public final ImageView decorImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView heartsAmount;

  @NonNull
  public final TextView tokensAmount;

  /**
   * May be null until setModel is called; getModel returns it as is.
   */
  @Bindable
  protected BottlePassPrizeViewModel mModel;

  protected LayoutBottlePassPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottlePassBoosterPrizeBinding booster, FrameLayout bottlePassPrize, ImageView chestImage,
      ImageView decorImage, ImageView frameImage, TextView heartsAmount, TextView tokensAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booster = booster;
    this.bottlePassPrize = bottlePassPrize;
    this.chestImage = chestImage;
    this.decorImage = decorImage;
    this.frameImage = frameImage;
    this.heartsAmount = heartsAmount;
    this.tokensAmount = tokensAmount;
  }

  /**
   * The subclass must store the model in mModel for getModel to return it.
   */
  public abstract void setModel(@Nullable BottlePassPrizeViewModel model);

  @Nullable
  public BottlePassPrizeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutBottlePassPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBottlePassPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottlePassPrizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBottlePassPrizeBinding)bind(component, view, R.layout.layout_bottle_pass_prize);
  }

  @NonNull
  @Deprecated
  public static LayoutBottlePassPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutBottlePassPrizeBinding)inflateInternal(inflater, R.layout.layout_bottle_pass_prize, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottlePassPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottlePassPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must add the root to a container.
    return (LayoutBottlePassPrizeBinding)inflateInternal(inflater, R.layout.layout_bottle_pass_prize, null, false, component);
  }
}
