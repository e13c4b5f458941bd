/*
 * Declares the close button, root, list and title views of the popup_league_warmup layout together
 * with its leagueModel variable. setLeagueModel and the view updates are left to a concrete
 * subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, passing DataBindingUtil's default component when none is given.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.game.LeagueModel;

public abstract class PopupLeagueWarmupBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout leagueWarmupPopup;

  /**
   * The concrete binding fills this list with the league users through the league adapter.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * The current model, set through setLeagueModel.
   */
  @Bindable
  protected LeagueModel mLeagueModel;

  protected PopupLeagueWarmupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ConstraintLayout leagueWarmupPopup, RecyclerView list,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.leagueWarmupPopup = leagueWarmupPopup;
    this.list = list;
    this.title = title;
  }

  @Nullable
  public LeagueModel getLeagueModel() {
    return mLeagueModel;
  }

  public abstract void setLeagueModel(@Nullable LeagueModel leagueModel);

  /**
   * Passes the default component; the concrete binding fails without one.
   */
  public static PopupLeagueWarmupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PopupLeagueWarmupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root.
    return ViewDataBinding.<PopupLeagueWarmupBinding>inflateInternal(inflater, R.layout.popup_league_warmup, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLeagueWarmupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PopupLeagueWarmupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated unattached.
    return ViewDataBinding.<PopupLeagueWarmupBinding>inflateInternal(inflater, R.layout.popup_league_warmup, null, false, component);
  }

  public static PopupLeagueWarmupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PopupLeagueWarmupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from popup_league_warmup for the cast to hold.
    return (PopupLeagueWarmupBinding)bind(component, view, R.layout.popup_league_warmup);
  }
}
