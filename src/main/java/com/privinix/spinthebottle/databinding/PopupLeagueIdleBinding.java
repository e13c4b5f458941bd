/*
 * Exposes the views of the popup_league_idle layout as final fields. It keeps a nullable Integer
 * league as its one bindable variable, stored through the abstract setLeague and read back with
 * getLeague. The static inflate and bind methods either inflate popup_league_idle or attach to a
 * view already made from it. They supply DataBindingUtil's default component when the caller gives
 * none.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

/**
 * Binding for the league idle popup layout.
 */
public abstract class PopupLeagueIdleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView cup;

  @NonNull
  public final Button help;

  @NonNull
  public final ConstraintLayout leagueIdlePopup;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setLeague is called; null is a valid value, since both the setter and the
   * getter are marked nullable.
   */
  @Bindable
  protected Integer mLeague;

  /**
   * Each view is stored once; _localFieldCount tells the superclass how many observable slots to
   * reserve.
   */
  protected PopupLeagueIdleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageButton closeButton, @NonNull Button confirm,
      @NonNull ImageView cup, @NonNull Button help,
      @NonNull ConstraintLayout leagueIdlePopup, @NonNull TextView msg, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirm = confirm;
    this.cup = cup;
    this.help = help;
    this.leagueIdlePopup = leagueIdlePopup;
    this.msg = msg;
    this.title = title;
  }

  /**
   * Abstract, so the concrete binding decides how a new league value is stored and reaches the
   * views.
   */
  public abstract void setLeague(@Nullable Integer league);

  @Nullable
  public Integer getLeague() {
    return mLeague;
  }

  @NonNull
  public static PopupLeagueIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLeagueIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLeagueIdleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLeagueIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates popup_league_idle via ViewDataBinding.inflateInternal; root may be null, and when
    // attachToRoot is false it only provides layout parameters.
    return ViewDataBinding.<PopupLeagueIdleBinding>inflateInternal(inflater, R.layout.popup_league_idle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupLeagueIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupLeagueIdleBinding>inflateInternal(inflater, R.layout.popup_league_idle, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopupLeagueIdleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a popup_league_idle layout.
    return (PopupLeagueIdleBinding)bind(component, view, R.layout.popup_league_idle);
  }
}
