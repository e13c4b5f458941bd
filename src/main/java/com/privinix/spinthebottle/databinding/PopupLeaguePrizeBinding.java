/*
 * Holds typed references to the views of the popup_league_prize layout, including the nested
 * binding for the included prize list, plus the RewardModel variable that the layout reads. The
 * static inflate and bind methods hand the layout resource to ViewDataBinding. ViewDataBinding
 * creates the concrete subclass, which passes the views it located into the protected constructor.
 * setModel is left abstract for that subclass, which also performs the actual view updates.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel;
import com.privinix.spinthebottle.view.LeaguePrizeShineView;

@SuppressWarnings("unchecked")
public abstract class PopupLeaguePrizeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView chest;

  @NonNull
  public final ImageView chestOpen;

  @NonNull
  public final View chestOpenPlace;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout leaguePrizePopup;

  @NonNull
  public final ImageView openShine;

  @NonNull
  public final View openShinePlace;

  @NonNull
  public final Button openUp;

  @NonNull
  public final TextView prizeTitle;

  /**
   * A nested binding for the included prize list layout. Its views are updated through its own
   * bindings, not through fields of this class.
   */
  @NonNull
  public final LayoutLeaguePrizesBinding prizes;

  @NonNull
  public final LeaguePrizeShineView shine;

  @NonNull
  public final TextView title;

  @Bindable
  protected RewardModel mModel;

  /**
   * Receives views that were already found in the inflated tree. _localFieldCount is the number of
   * observable slots the subclass watches.
   */
  protected PopupLeaguePrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout body, ImageView chest, ImageView chestOpen, View chestOpenPlace,
      TextView description, ConstraintLayout leaguePrizePopup, ImageView openShine,
      View openShinePlace, Button openUp, TextView prizeTitle, LayoutLeaguePrizesBinding prizes,
      LeaguePrizeShineView shine, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.chest = chest;
    this.chestOpen = chestOpen;
    this.chestOpenPlace = chestOpenPlace;
    this.description = description;
    this.leaguePrizePopup = leaguePrizePopup;
    this.openShine = openShine;
    this.openShinePlace = openShinePlace;
    this.openUp = openUp;
    this.prizeTitle = prizeTitle;
    this.prizes = prizes;
    this.shine = shine;
    this.title = title;
  }

  public abstract void setModel(@Nullable RewardModel model);

  @Nullable
  public RewardModel getModel() {
    return mModel;
  }

  /**
   * root supplies the layout params for the inflated view. When attachToRoot is true, the view is
   * also added to root.
   */
  @NonNull
  public static PopupLeaguePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLeaguePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLeaguePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout id, so the cast matches the class
    // for popup_league_prize.
    return (PopupLeaguePrizeBinding)ViewDataBinding.<PopupLeaguePrizeBinding>inflateInternal(inflater, R.layout.popup_league_prize, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupLeaguePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PopupLeaguePrizeBinding)ViewDataBinding.<PopupLeaguePrizeBinding>inflateInternal(inflater, R.layout.popup_league_prize, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from popup_league_prize for the cast to hold.
   */
  public static PopupLeaguePrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLeaguePrizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupLeaguePrizeBinding)bind(component, view, R.layout.popup_league_prize);
  }
}
