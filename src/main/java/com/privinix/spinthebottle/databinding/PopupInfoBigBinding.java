/*
 * Gives typed access to the views of the popup_info_big layout, including a scroll container
 * around the body text, and to the InfoViewModel shown in them. Instances come from the inflate or
 * bind factories, which pick the concrete subclass from the layout ID. That subclass implements
 * setModel, while the view fields stay fixed after construction.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.InfoViewModel;
import com.privinix.spinthebottle.view.CustomScrollView;

/**
 * The constructor is protected, so callers use the static inflate and bind methods to get an
 * instance.
 */
public abstract class PopupInfoBigBinding extends ViewDataBinding {

    @NonNull
  public final Button action;

    @NonNull
  public final Button action2;

    @NonNull
  public final ImageView background;

    @NonNull
  public final Guideline bottomGuideline;

    @NonNull
  public final ImageButton closeButton;

    @NonNull
  public final Guideline endGuideline;

    @NonNull
  public final ConstraintLayout infoBigPopup;

    @NonNull
  public final Guideline startGuideline;

    @NonNull
  public final TextView text;

    @NonNull
  public final CustomScrollView textScroll;

    @NonNull
  public final TextView title;

    @NonNull
  public final Guideline topGuideline;

  /**
   * Null until setModel runs with a model; getModel returns it as is.
   */
  @Bindable
  protected InfoViewModel mModel;

  /**
   * Four Guideline parameters share one type, and so do the two Buttons and the two TextViews.
   * Their order must match the subclass call exactly, because a swap would still compile.
   */
  protected PopupInfoBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action, Button action2, ImageView background, Guideline bottomGuideline,
      ImageButton closeButton, Guideline endGuideline, ConstraintLayout infoBigPopup,
      Guideline startGuideline, TextView text, CustomScrollView textScroll, TextView title,
      Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.action2 = action2;
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.infoBigPopup = infoBigPopup;
    this.startGuideline = startGuideline;
    this.text = text;
    this.textScroll = textScroll;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  /**
   * Declared here and implemented by the subclass; null is accepted.
   */
  public abstract void setModel(@Nullable InfoViewModel model);

  @Nullable
  public InfoViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupInfoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInfoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and when attachToRoot is true it also becomes the parent.
    return ViewDataBinding.<PopupInfoBigBinding>inflateInternal(inflater, R.layout.popup_info_big, root, attachToRoot, component);
  }

  @NonNull
  public static PopupInfoBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInfoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<PopupInfoBigBinding>inflateInternal(inflater, R.layout.popup_info_big, null, false, component);
  }

  public static PopupInfoBigBinding bind(@NonNull View view) {
    // Uses the default component, as the plain inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupInfoBigBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from popup_info_big, since the lookup is keyed by that layout
    // ID.
    return (PopupInfoBigBinding)bind(component, view, R.layout.popup_info_big);
  }
}
