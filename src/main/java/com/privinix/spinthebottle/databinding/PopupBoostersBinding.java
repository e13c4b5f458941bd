/*
 * Declares the binding type for the popup_boosters layout. It holds final references to the
 * layout's views: guidelines, text views, the close button and five nested booster item bindings.
 * It also holds the bindable BoostersViewModel, which a concrete subclass assigns through
 * setModel. The static inflate and bind factories pass R.layout.popup_boosters to ViewDataBinding,
 * which creates the concrete binding for a new or existing view tree.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.privinix.spinthebottle.model.popup.boosters.BoostersViewModel;

public abstract class PopupBoostersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout boostersPopup;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Each booster slot is an included booster_item layout, exposed as its own binding with its own
   * model.
   */
  @NonNull
  public final BoosterItemBinding kissFire;

  @NonNull
  public final BoosterItemBinding league5;

  @NonNull
  public final BoosterItemBinding leagueKiss2x;

  @NonNull
  public final BoosterItemBinding leagueKissLim10;

  @NonNull
  public final BoosterItemBinding refuseSlap;

  @NonNull
  public final TextView sectionChoice;

  @NonNull
  public final TextView sectionLeague;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * getModel only reads this field; it is assigned only through the subclass's setModel.
   */
  @Bindable
  protected BoostersViewModel mModel;

  /**
   * _localFieldCount is handed to the base class as the number of observable slots the subclass
   * registers.
   */
  protected PopupBoostersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ConstraintLayout boostersPopup, Guideline bottomGuideline,
      ImageButton closeButton, TextView desc, Guideline endGuideline, BoosterItemBinding kissFire,
      BoosterItemBinding league5, BoosterItemBinding leagueKiss2x,
      BoosterItemBinding leagueKissLim10, BoosterItemBinding refuseSlap, TextView sectionChoice,
      TextView sectionLeague, Guideline startGuideline, TextView title, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.boostersPopup = boostersPopup;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.desc = desc;
    this.endGuideline = endGuideline;
    this.kissFire = kissFire;
    this.league5 = league5;
    this.leagueKiss2x = leagueKiss2x;
    this.leagueKissLim10 = leagueKissLim10;
    this.refuseSlap = refuseSlap;
    this.sectionChoice = sectionChoice;
    this.sectionLeague = sectionLeague;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  public abstract void setModel(@Nullable BoostersViewModel model);

  @Nullable
  public BoostersViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the process-wide default binding component; the overloads without parent pass null and
   * false.
   */
  @NonNull
  public static PopupBoostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupBoostersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBoostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToParent works as in
    // LayoutInflater and needs a non-null parent to attach.
    return ViewDataBinding.<PopupBoostersBinding>inflateInternal(inflater, R.layout.popup_boosters, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupBoostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupBoostersBinding>inflateInternal(inflater, R.layout.popup_boosters, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated, so the view must be the root of a popup_boosters
   * layout.
   */
  public static PopupBoostersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBoostersBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupBoostersBinding)bind(component, view, R.layout.popup_boosters);
  }
}
