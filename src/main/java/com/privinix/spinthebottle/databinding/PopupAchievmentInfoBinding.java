/*
 * Declares the views of the achievement info popup: a close button, title, image, level and
 * description texts, a term label, the root frame and a Flexbox of stars. It also holds the
 * AchievementInfoViewModel those views display. The static inflate and bind helpers create this
 * binding for the popup_achievment_info layout or attach it to a view inflated from that layout.
 * Overloads without a component use the default component from DataBindingUtil, and the concrete
 * subclass supplies setModel.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.AchievementInfoViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class PopupAchievmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView level;

  @NonNull
  public final FrameLayout popupAchievementInfoRoot;

  /**
   * Exposed for code to fill; no binding expression in the concrete subclass writes to it.
   */
  @NonNull
  public final FlexboxLayout stars;

  @NonNull
  public final TextView term;

  @NonNull
  public final TextView title;

  @Bindable
  protected AchievementInfoViewModel mModel;

  protected PopupAchievmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView description, ImageView image, TextView level,
      FrameLayout popupAchievementInfoRoot, FlexboxLayout stars, TextView term, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.description = description;
    this.image = image;
    this.level = level;
    this.popupAchievementInfoRoot = popupAchievementInfoRoot;
    this.stars = stars;
    this.term = term;
    this.title = title;
  }

  public abstract  void setModel(@Nullable AchievementInfoViewModel model);
  @Nullable
  public AchievementInfoViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated popup is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static PopupAchievmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupAchievmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAchievmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupAchievmentInfoBinding>inflateInternal(inflater, R.layout.popup_achievment_info,
                root, attachToRoot, component);
  }

  @Deprecated
  public static PopupAchievmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAchievmentInfoBinding>inflateInternal(inflater, R.layout.popup_achievment_info, null, false, component);
  }

  /**
   * Expects a view inflated from popup_achievment_info.
   */
  public static PopupAchievmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAchievmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupAchievmentInfoBinding)bind(component, view, R.layout.popup_achievment_info);
  }
}
