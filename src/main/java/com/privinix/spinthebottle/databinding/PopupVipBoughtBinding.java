/*
 * Exposes the views of the popup_vip_bought layout as typed fields together with a bindable
 * VipBoughtViewModel. Callers obtain it through the static inflate or bind methods, which resolve
 * R.layout.popup_vip_bought through ViewDataBinding and return the concrete subclass, and then
 * pass a model to setModel. The subclass reads mModel when the action or close button is clicked,
 * so the model can be set or replaced after inflation.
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
import com.privinix.spinthebottle.model.popup.VipBoughtViewModel;

public abstract class PopupVipBoughtBinding extends ViewDataBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView heartsImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ConstraintLayout vipBoughtPopup;

  @Bindable
  protected VipBoughtViewModel mModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed objects; the concrete subclass
   * passes 1, one slot for the model.
   */
  protected PopupVipBoughtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button action, @NonNull ImageView background, @NonNull Guideline bottomGuideline,
      @NonNull ImageButton closeButton, @NonNull Guideline endGuideline,
      @NonNull ImageView heartsImage, @NonNull Guideline startGuideline, @NonNull TextView text,
      @NonNull TextView title, @NonNull Guideline topGuideline,
      @NonNull ConstraintLayout vipBoughtPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.heartsImage = heartsImage;
    this.startGuideline = startGuideline;
    this.text = text;
    this.title = title;
    this.topGuideline = topGuideline;
    this.vipBoughtPopup = vipBoughtPopup;
  }

  /**
   * With attachToParent true the root is added to parent; otherwise parent only supplies layout
   * params.
   */
  @NonNull
  public static PopupVipBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupVipBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupVipBoughtBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.popup_vip_bought, so view must come from that layout for the
    // cast to hold.
    return (PopupVipBoughtBinding)bind(component, view, R.layout.popup_vip_bought);
  }

  @NonNull
  @Deprecated
  public static PopupVipBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PopupVipBoughtBinding>inflateInternal(inflater, R.layout.popup_vip_bought, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupVipBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component given here must provide a TextAdapter, since the concrete binding sets its
    // texts through it.
    return ViewDataBinding.<PopupVipBoughtBinding>inflateInternal(inflater, R.layout.popup_vip_bought, null, false, component);
  }

  public static PopupVipBoughtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implemented by the subclass, which also registers the model for change notifications and
   * requests a rebind.
   */
  public abstract void setModel(@Nullable VipBoughtViewModel model);

  @Nullable
  public VipBoughtViewModel getModel() {
    return mModel;
  }
}
