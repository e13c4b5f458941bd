/*
 * Declares the binding for a booster item layout. It holds the item container, a picture, the
 * picture's background and a background frame, plus one bindable BoosterInfoItemModel whose setter
 * a subclass supplies. getBoosterInfoItemModel returns whatever was last stored. The static
 * inflate and bind overloads resolve layout booster_item and use DataBindingUtil's default
 * component when none is given.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel;

public abstract class BoosterItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boosterItem;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView picBackground;

  @NonNull
  public final ImageView picBackgroundFrame;

  /**
   * Protected so the implementing subclass can store it in its setter; it is null until one is
   * set.
   */
  @Bindable
  protected BoosterInfoItemModel mBoosterInfoItemModel;

  protected BoosterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout boosterItem, ImageView pic, ImageView picBackground,
      ImageView picBackgroundFrame) {
    // _localFieldCount tells the base class how many observable local fields it tracks for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.boosterItem = boosterItem;
    this.pic = pic;
    this.picBackground = picBackground;
    this.picBackgroundFrame = picBackgroundFrame;
  }

  public abstract void setBoosterInfoItemModel(@Nullable BoosterInfoItemModel boosterInfoItemModel);

  @Nullable
  public BoosterInfoItemModel getBoosterInfoItemModel() {
    return mBoosterInfoItemModel;
  }

  @NonNull
  public static BoosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BoosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root as a child.
    return ViewDataBinding.<BoosterItemBinding>inflateInternal(inflater, R.layout.booster_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BoosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BoosterItemBinding>inflateInternal(inflater, R.layout.booster_item, null, false, component);
  }

  public static BoosterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoosterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a booster_item layout.
    return (BoosterItemBinding)bind(component, view, R.layout.booster_item);
  }
}
