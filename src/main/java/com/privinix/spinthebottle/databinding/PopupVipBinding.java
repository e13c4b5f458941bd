/*
 * Binds the views of the popup_vip layout to typed final fields so callers can reach them without
 * findViewById. The static inflate and bind methods all lead to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.popup_vip, and the concrete subclass they return fills the
 * fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
 * every binding made that way uses whatever default component is installed.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.view.RoundedLayout;

/**
 * Abstract with a protected constructor, so instances come only from a subclass; it declares no
 * bindable variables, only view references.
 */
public abstract class PopupVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RoundedLayout dialog;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Space indent;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Root of the layout; the concrete subclass fills it from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout vipPopup;

  /**
   * Receives each view already resolved by the subclass; _localFieldCount tells ViewDataBinding
   * how many observable objects this binding can watch.
   */
  protected PopupVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView background, @NonNull Guideline bottomGuideline,
      @NonNull ImageButton closeButton, @NonNull RoundedLayout dialog,
      @NonNull Guideline endGuideline, @NonNull Space indent, @NonNull RecyclerView list,
      @NonNull Guideline startGuideline, @NonNull TextView title, @NonNull Guideline topGuideline,
      @NonNull ConstraintLayout vipPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.dialog = dialog;
    this.endGuideline = endGuideline;
    this.indent = indent;
    this.list = list;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
    this.vipPopup = vipPopup;
  }

  /**
   * With attachToParent true the inflated root is added to parent; otherwise parent only supplies
   * layout params.
   */
  @NonNull
  public static PopupVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not applied until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.popup_vip, so view must come from that layout for the cast
    // to this type to hold.
    return (PopupVipBinding)bind(component, view, R.layout.popup_vip);
  }

  @NonNull
  @Deprecated
  public static PopupVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PopupVipBinding>inflateInternal(inflater, R.layout.popup_vip, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupVipBinding>inflateInternal(inflater, R.layout.popup_vip, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, using the default component.
   */
  public static PopupVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
