/*
 * Binds the league booster info item layout to a BoosterInfoItemModel. It declares no view fields,
 * so callers reach its views through getRoot(). The static inflate and bind methods all resolve
 * through ViewDataBinding for R.layout.league_booster_item, and the concrete subclass supplies
 * setBoosterInfoItemModel.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel;

public abstract class LeagueBoosterItemBinding extends ViewDataBinding {
  @Bindable
  protected BoosterInfoItemModel mBoosterInfoItemModel;

  protected LeagueBoosterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind, and null is accepted.
   */
  public abstract void setBoosterInfoItemModel(@Nullable BoosterInfoItemModel boosterInfoItemModel);

  @Nullable
  public BoosterInfoItemModel getBoosterInfoItemModel() {
    return mBoosterInfoItemModel;
  }

  @NonNull
  public static LeagueBoosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeagueBoosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeagueBoosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeagueBoosterItemBinding>inflateInternal(inflater, R.layout.league_booster_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeagueBoosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given parent-based layout
    // parameters.
    return ViewDataBinding.<LeagueBoosterItemBinding>inflateInternal(inflater, R.layout.league_booster_item, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout, using the default component
   * from DataBindingUtil.
   */
  public static LeagueBoosterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeagueBoosterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LeagueBoosterItemBinding)bind(component, view, R.layout.league_booster_item);
  }
}
