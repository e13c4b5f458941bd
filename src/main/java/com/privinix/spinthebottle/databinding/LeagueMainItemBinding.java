/*
 * Declares the views of the league_main_item layout, including three nested booster row bindings,
 * and two bindable variables: a LeagueInfoModel named model and a LeagueModel named league. The
 * setters are abstract and their implementation stores into mModel and mLeague, which the getters
 * return. The static factories inflate the layout or bind an existing view through
 * ViewDataBinding, and the overloads without a component pass the default binding component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.game.LeagueModel;
import com.privinix.spinthebottle.model.popup.LeagueInfoModel;

public abstract class LeagueMainItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout  boosters;

  @NonNull
  public final ImageView  boostersArrow;

  @NonNull
  public final ImageButton  boostersButton;

  @NonNull
  public final View  boostersClickArea;

  @NonNull
  public final TextView  boostersText;

  @NonNull
  public final ImageView  cup;

  @NonNull
  public final ImageView  cupPlace;

  @NonNull
  public final ImageButton  info;

  /**
   * A nested binding for an included booster row; its root view receives its own click listener
   * from the implementation.
   */
  @NonNull
  public final LeagueBoosterItemBinding league5Item;

  @NonNull
  public final LeagueBoosterItemBinding leagueKiss2xItem;

  @NonNull
  public final LeagueBoosterItemBinding leagueKissLim10Item;

  @NonNull
  public final TextView  text;

  /**
   * Written by the concrete setter; the getter returns whatever was last set, possibly null.
   */
  @Bindable
  protected LeagueInfoModel mModel;

  @Bindable
  protected LeagueModel mLeague;

  /**
   * Each view comes from the array that the subclass maps from the inflated layout;
   * _localFieldCount is the number of observable slots that the subclass registers.
   */
  protected LeagueMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout boosters, ImageView boostersArrow, ImageButton boostersButton,
      View boostersClickArea, TextView boostersText, ImageView cup, ImageView cupPlace,
      ImageButton info, LeagueBoosterItemBinding league5Item,
      LeagueBoosterItemBinding leagueKiss2xItem, LeagueBoosterItemBinding leagueKissLim10Item,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boosters = boosters;
    this.boostersArrow = boostersArrow;
    this.boostersButton = boostersButton;
    this.boostersClickArea = boostersClickArea;
    this.boostersText = boostersText;
    this.cup = cup;
    this.cupPlace = cupPlace;
    this.info = info;
    this.league5Item = league5Item;
    this.leagueKiss2xItem = leagueKiss2xItem;
    this.leagueKissLim10Item = leagueKissLim10Item;
    this.text = text;
  }

  /**
   * An implementation must also flag the change and request a rebind; assigning mModel alone
   * updates nothing on screen.
   */
  public abstract void setModel(@Nullable LeagueInfoModel model);

  @Nullable
  public LeagueInfoModel getModel() {
    return mModel;
  }

  public abstract void setLeague(@Nullable LeagueModel league);

  @Nullable
  public LeagueModel getLeague() {
    return mLeague;
  }

  @NonNull
  public static LeagueMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeagueMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeagueMainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeagueMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the league_main_item layout and returns its binding; with attachToRoot false, root
    // is used only to derive layout parameters.
    return ViewDataBinding.<LeagueMainItemBinding>inflateInternal(inflater, R.layout.league_main_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeagueMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the layout's root parameters are not resolved against any
    // container.
    return ViewDataBinding.<LeagueMainItemBinding>inflateInternal(inflater, R.layout.league_main_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LeagueMainItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from league_main_item and casts the result to this type.
    return (LeagueMainItemBinding)bind(component, view, R.layout.league_main_item);
  }
}
