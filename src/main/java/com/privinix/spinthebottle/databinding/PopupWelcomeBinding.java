/*
 * Holds typed references to the views of the popup_welcome layout and a bindable WelcomeViewModel.
 * The static inflate and bind methods resolve R.layout.popup_welcome through ViewDataBinding and
 * return a subclass, which must pass every view to the protected constructor and implement
 * setModel, while getModel just returns mModel. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.WelcomeViewModel;
import com.privinix.spinthebottle.view.RegularPriceView;

public abstract class PopupWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button purchase;

  @NonNull
  public final RegularPriceView regular;

  @NonNull
  public final Button reject;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout timerContainer;

  @NonNull
  public final TextView timerLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView welcome;

  @NonNull
  public final ConstraintLayout welcomePopup;

  @Bindable
  protected WelcomeViewModel mModel;

  /**
   * Views arrive already resolved and are kept in final fields, so they stay fixed for the life of
   * the binding; _localFieldCount sizes the superclass's table of observed objects.
   */
  protected PopupWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Guideline bottomGuideline, @NonNull Guideline centerGuideline,
      @NonNull ImageButton closeButton, @NonNull TextView description,
      @NonNull ConstraintLayout dialog, @NonNull Guideline endGuideline, @NonNull ImageView image,
      @NonNull Button purchase, @NonNull RegularPriceView regular, @NonNull Button reject,
      @NonNull Guideline startGuideline, @NonNull TextView timer,
      @NonNull LinearLayout timerContainer, @NonNull TextView timerLabel, @NonNull TextView title,
      @NonNull Guideline topGuideline, @NonNull TextView welcome,
      @NonNull ConstraintLayout welcomePopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.centerGuideline = centerGuideline;
    this.closeButton = closeButton;
    this.description = description;
    this.dialog = dialog;
    this.endGuideline = endGuideline;
    this.image = image;
    this.purchase = purchase;
    this.regular = regular;
    this.reject = reject;
    this.startGuideline = startGuideline;
    this.timer = timer;
    this.timerContainer = timerContainer;
    this.timerLabel = timerLabel;
    this.title = title;
    this.topGuideline = topGuideline;
    this.welcome = welcome;
    this.welcomePopup = welcomePopup;
  }

  /**
   * With attachToParent true the root is added to parent; with false parent only supplies layout
   * params and the caller must add the view.
   */
  @NonNull
  public static PopupWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root's own layout_ attributes are not applied until it is added to
   * a container.
   */
  @NonNull
  public static PopupWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.popup_welcome, so view must belong to that layout for the
    // cast to this type to hold.
    return (PopupWelcomeBinding)bind(component, view, R.layout.popup_welcome);
  }

  @NonNull
  @Deprecated
  public static PopupWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // component becomes the binding component of the new instance; the annotation allows null.
    return ViewDataBinding.<PopupWelcomeBinding>inflateInternal(inflater, R.layout.popup_welcome, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWelcomeBinding>inflateInternal(inflater, R.layout.popup_welcome, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, using the default component.
   */
  public static PopupWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Left to the subclass, which decides how model changes are observed and when the views are
   * rebound.
   */
  public abstract void setModel(@Nullable WelcomeViewModel model);

  @Nullable
  public WelcomeViewModel getModel() {
    return mModel;
  }
}
