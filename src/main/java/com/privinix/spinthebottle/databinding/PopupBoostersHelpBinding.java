/*
 * Declares typed fields for the views and included bindings of the popup_boosters_help layout, a
 * bindable BoostersHelpModel slot, and static factories that inflate or bind that layout and
 * return this type. A subclass supplies the resolved views through the constructor and implements
 * setModel; getModel returns whatever is in mModel. The factories without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those call
 * ViewDataBinding's inflateInternal or bind with R.layout.popup_boosters_help.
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
import com.privinix.spinthebottle.model.popup.boosters.BoostersHelpModel;
import com.privinix.spinthebottle.view.CustomScrollView;

public abstract class PopupBoostersHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final BoosterHelpItemBinding boosterLeague5;

  @NonNull
  public final BoosterHelpItemBinding boosterLeagueKiss2x;

  @NonNull
  public final BoosterHelpItemBinding boosterLeagueKissLim10;

  @NonNull
  public final ConstraintLayout boostersHelpPopup;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final BoosterHeaderItemBinding leagueHeader;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final TextView sectionLeagueDesc;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @Bindable
  protected BoostersHelpModel mModel;

  /**
   * The subclass resolves each view and included binding from the layout and passes it here; the
   * fields are final, so they are fixed for this binding's life. _localFieldCount is the number of
   * observation slots the subclass will use.
   */
  protected PopupBoostersHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, BoosterHelpItemBinding boosterLeague5,
      BoosterHelpItemBinding boosterLeagueKiss2x, BoosterHelpItemBinding boosterLeagueKissLim10,
      ConstraintLayout boostersHelpPopup, Guideline bottomGuideline, ImageButton closeButton,
      TextView desc, Guideline endGuideline, BoosterHeaderItemBinding leagueHeader,
      CustomScrollView scrollView, TextView sectionLeagueDesc, Guideline startGuideline,
      TextView title, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.boosterLeague5 = boosterLeague5;
    this.boosterLeagueKiss2x = boosterLeagueKiss2x;
    this.boosterLeagueKissLim10 = boosterLeagueKissLim10;
    this.boostersHelpPopup = boostersHelpPopup;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.desc = desc;
    this.endGuideline = endGuideline;
    this.leagueHeader = leagueHeader;
    this.scrollView = scrollView;
    this.sectionLeagueDesc = sectionLeagueDesc;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  /**
   * Each concrete binding decides how a new model is stored, observed and scheduled for a rebind.
   */
  public abstract void setModel(@Nullable BoostersHelpModel model);

  @Nullable
  public BoostersHelpModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PopupBoostersHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupBoostersHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupBoostersHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBoostersHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object here. The result is typed as this class, so callers need no
    // cast.
    return ViewDataBinding.<PopupBoostersHelpBinding>inflateInternal(inflater, R.layout.popup_boosters_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupBoostersHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupBoostersHelpBinding>inflateInternal(inflater, R.layout.popup_boosters_help, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PopupBoostersHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed to bind matching this binding type.
    return (PopupBoostersHelpBinding)bind(component, view, R.layout.popup_boosters_help);
  }
}
