/*
 * Base binding type for the popup_daily_bonus layout. It exposes eight views as final fields,
 * among them a RoundedLayout root and a FlexboxLayout, plus a DailyBonusModel variable. The short
 * inflate and bind methods pass DataBindingUtil's default component to the deprecated overloads.
 * Those overloads hand the popup_daily_bonus layout id to ViewDataBinding to create the concrete
 * binding. setModel is abstract so the subclass can decide how the model is stored and when views
 * are rebound.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.DailyBonusModel;
import com.privinix.spinthebottle.view.RoundedLayout;
import com.google.android.flexbox.FlexboxLayout;

public abstract class PopupDailyBonusBinding extends ViewDataBinding {
  @NonNull
  public final RoundedLayout dailyBonusPopup;

  @NonNull
  public final FlexboxLayout daysContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button getBonus;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final FrameLayout premiumSection;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final TextView title;

  /**
   * Holds the current model and may be null; getModel returns it as it stands.
   */
  @Bindable
  protected DailyBonusModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the views come from the
   * subclass's mapped view array.
   */
  protected PopupDailyBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedLayout dailyBonusPopup, FlexboxLayout daysContainer, TextView description,
      Button getBonus, ImageView heart, FrameLayout premiumSection, TextView premiumText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyBonusPopup = dailyBonusPopup;
    this.daysContainer = daysContainer;
    this.description = description;
    this.getBonus = getBonus;
    this.heart = heart;
    this.premiumSection = premiumSection;
    this.premiumText = premiumText;
    this.title = title;
  }

  /**
   * Left to the subclass, which must store the model in mModel for getModel to return it.
   */
  public abstract void setModel(@Nullable DailyBonusModel model);

  @Nullable
  public DailyBonusModel getModel() {
    return mModel;
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static PopupDailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupDailyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupDailyBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate paths end here or in the next overload; component may be null.
   */
  @Deprecated
  @NonNull
  public static PopupDailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDailyBonusBinding>inflateInternal(inflater, R.layout.popup_daily_bonus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupDailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupDailyBonusBinding>inflateInternal(inflater, R.layout.popup_daily_bonus, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopupDailyBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from popup_daily_bonus, since the lookup is done by
    // that layout id.
    return (PopupDailyBonusBinding)bind(component, view, R.layout.popup_daily_bonus);
  }
}
