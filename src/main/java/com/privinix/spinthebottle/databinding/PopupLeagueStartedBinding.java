/*
 * Declares the typed view fields and the league variable of the popup_league_started layout, and
 * leaves setLeague and all binding work to a concrete subclass. The static inflate and bind
 * factories all resolve to ViewDataBinding.inflateInternal or bind with that layout id. They use
 * DataBindingUtil's default component unless one is passed in. The subclass constructor supplies
 * the mapped views and the count of observed fields.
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
import com.privinix.spinthebottle.model.game.LeagueModel;

public abstract class PopupLeagueStartedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cup;

  @NonNull
  public final TextView leagueStarted;

  @NonNull
  public final ConstraintLayout leagueStartedPopup;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button toLeague;

  /**
   * The current league, read by getLeague and set through setLeague.
   */
  @Bindable
  protected LeagueModel mLeague;

  protected PopupLeagueStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cup, TextView leagueStarted, ConstraintLayout leagueStartedPopup, TextView title,
      Button toLeague) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cup = cup;
    this.leagueStarted = leagueStarted;
    this.leagueStartedPopup = leagueStartedPopup;
    this.title = title;
    this.toLeague = toLeague;
  }

  @Nullable
  public LeagueModel getLeague() {
    return mLeague;
  }

  public abstract void setLeague(@Nullable LeagueModel league);

  /**
   * Passes the default component. The concrete binding checks for a component and fails without
   * one, so a default component has to be available.
   */
  public static PopupLeagueStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PopupLeagueStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<PopupLeagueStartedBinding>inflateInternal(inflater, R.layout.popup_league_started, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLeagueStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PopupLeagueStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the layout is inflated detached.
    return ViewDataBinding.<PopupLeagueStartedBinding>inflateInternal(inflater, R.layout.popup_league_started, null, false, component);
  }

  public static PopupLeagueStartedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PopupLeagueStartedBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the component first; the view is expected to come
    // from popup_league_started.
    return (PopupLeagueStartedBinding)bind(component, view, R.layout.popup_league_started);
  }
}
