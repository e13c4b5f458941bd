/*
 * Typed handle over the inflated popup_booster_info layout. It holds its views as public final
 * fields and a nullable BoosterInfoModel as the bindable variable. Unlike the other popup
 * bindings, its variable is named boosterInfoModel, so the setter is setBoosterInfoModel rather
 * than setModel. The booster field is itself a BoosterItemBinding, a nested binding whose views
 * are reached through it. Instances come from inflate or bind, and the component-less overloads
 * use DataBindingUtil's default component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.boosters.BoosterInfoModel;

public abstract class PopupBoosterInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button activate;

  /**
   * A binding rather than a View; its own views and variables are reached through this object.
   */
  @NonNull
  public final BoosterItemBinding booster;

  @NonNull
  public final ConstraintLayout boosterInfoPopup;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noActivation;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setBoosterInfoModel; null until then.
   */
  @Bindable
  protected BoosterInfoModel mBoosterInfoModel;

  /**
   * Views arrive positionally, in alphabetical order of field name. Same-typed neighbours, such as
   * the four TextViews, would still compile if swapped but would bind the wrong fields.
   */
  protected PopupBoosterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button activate, BoosterItemBinding booster, ConstraintLayout boosterInfoPopup,
      ImageButton closeButton, TextView description, LinearLayout info, TextView infoText,
      TextView noActivation, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activate = activate;
    this.booster = booster;
    this.boosterInfoPopup = boosterInfoPopup;
    this.closeButton = closeButton;
    this.description = description;
    this.info = info;
    this.infoText = infoText;
    this.noActivation = noActivation;
    this.title = title;
  }

  /**
   * Named after the variable, so callers used to the other popups will find no setModel here.
   */
  public abstract void setBoosterInfoModel(@Nullable BoosterInfoModel boosterInfoModel);

  @Nullable
  public BoosterInfoModel getBoosterInfoModel() {
    return mBoosterInfoModel;
  }

  @NonNull
  public static PopupBoosterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupBoosterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBoosterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every attached or parented inflate ends here with the popup_booster_info layout id.
    return ViewDataBinding.<PopupBoosterInfoBinding>inflateInternal(inflater, R.layout.popup_booster_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupBoosterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupBoosterInfoBinding>inflateInternal(inflater, R.layout.popup_booster_info, null, false, component);
  }

  public static PopupBoosterInfoBinding bind(@NonNull View view) {
    // Expects a view inflated from popup_booster_info, because the binding is looked up by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBoosterInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupBoosterInfoBinding)bind(component, view, R.layout.popup_booster_info);
  }
}
