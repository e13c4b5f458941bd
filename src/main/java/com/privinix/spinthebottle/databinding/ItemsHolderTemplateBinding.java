/*
 * Declares the view fields and model slot for the items_holder_template popup layout and the
 * static helpers that create it. The concrete subclass passes the found views to the protected
 * constructor and implements setModel, which stores the ItemsHolderTemplateViewModel that getModel
 * returns and that drives the title, the two descriptions, the share checkbox and the action
 * button. Helpers without a component argument forward DataBindingUtil's default component to
 * deprecated overloads, which call ViewDataBinding's bind or inflateInternal with
 * R.layout.items_holder_template and cast the result.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.itemsHolderTemplate.ItemsHolderTemplateViewModel;
import com.privinix.spinthebottle.view.CustomScrollView;

public abstract class ItemsHolderTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final ImageView background;

  /**
   * The four Guideline fields only position other views inside the ConstraintLayout; the subclass
   * binds nothing to them.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Container whose contents come from an included items_container layout; the subclass keeps that
   * include's binding separately.
   */
  @NonNull
  public final LinearLayout items;

  @NonNull
  public final ConstraintLayout itemsHolderTemplate;

  @NonNull
  public final CustomScrollView scroll;

  /**
   * Two-way bound: the subclass writes the model's willShare into it and copies user changes back
   * with setWillShare.
   */
  @NonNull
  public final AppCompatCheckBox share;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Set only through setModel; it may be null, in which case the subclass shows empty texts and
   * hides the share box.
   */
  @Bindable
  protected ItemsHolderTemplateViewModel mModel;

  /**
   * _localFieldCount counts the observed fields; the subclass passes 1, for the model.
   */
  protected ItemsHolderTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action, ImageView background, Guideline bottomGuideline, TextView desc,
      TextView desc2, Guideline endGuideline, LinearLayout items,
      ConstraintLayout itemsHolderTemplate, CustomScrollView scroll, AppCompatCheckBox share,
      Guideline startGuideline, TextView title, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.desc = desc;
    this.desc2 = desc2;
    this.endGuideline = endGuideline;
    this.items = items;
    this.itemsHolderTemplate = itemsHolderTemplate;
    this.scroll = scroll;
    this.share = share;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  /**
   * Implementations must also trigger a rebind, since the view values are read from the model only
   * in executeBindings.
   */
  public abstract void setModel(@Nullable ItemsHolderTemplateViewModel model);

  @Nullable
  public ItemsHolderTemplateViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemsHolderTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemsHolderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsHolderTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemsHolderTemplateBinding)bind(component, view, R.layout.items_holder_template);
  }

  @NonNull
  @Deprecated
  public static ItemsHolderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemsHolderTemplateBinding)inflateInternal(inflater, R.layout.items_holder_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsHolderTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsHolderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemsHolderTemplateBinding)inflateInternal(inflater, R.layout.items_holder_template, null, false, component);
  }
}
