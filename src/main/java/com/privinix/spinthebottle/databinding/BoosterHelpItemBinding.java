/*
 * Declares the binding for a booster help row: four views and five bindable values. The views are
 * background and picture images plus title and description texts, and the values are background,
 * desc, icon, title and titleColor. Getters return the held values, while the abstract setters
 * leave it to a subclass to store them and refresh the views. The static inflate and bind
 * overloads resolve layout booster_help_item, with or without an explicit binding component.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class BoosterHelpItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boosterBackground;

  @NonNull
  public final TextView boosterDesc;

  @NonNull
  public final ImageView boosterPic;

  @NonNull
  public final TextView boosterTitle;

  @Bindable
  protected Drawable mBackground;

  @Bindable
  protected String mDesc;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mTitle;

  /**
   * Boxed so it can be null; the implementation unboxes it with safeUnbox, so null ends up as
   * color 0.
   */
  @Bindable
  protected Integer mTitleColor;

  protected BoosterHelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boosterBackground, TextView boosterDesc, ImageView boosterPic,
      TextView boosterTitle) {
    // The four views arrive in the order background, desc, pic, title and stay final for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.boosterBackground = boosterBackground;
    this.boosterDesc = boosterDesc;
    this.boosterPic = boosterPic;
    this.boosterTitle = boosterTitle;
  }

  public abstract void setBackground(@Nullable Drawable background);

  public abstract void setDesc(@Nullable String desc);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setTitle(@Nullable String title);

  public abstract void setTitleColor(@Nullable Integer titleColor);

  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Integer getTitleColor() {
    return mTitleColor;
  }

  @NonNull
  public static BoosterHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BoosterHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoosterHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoosterHelpItemBinding>inflateInternal(inflater, R.layout.booster_help_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BoosterHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params are applied to
    // the root view.
    return ViewDataBinding.<BoosterHelpItemBinding>inflateInternal(inflater, R.layout.booster_help_item, null, false, component);
  }

  public static BoosterHelpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoosterHelpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a booster_help_item layout.
    return (BoosterHelpItemBinding)bind(component, view, R.layout.booster_help_item);
  }
}
