/*
 * Abstract data-binding class for the popup_league_locked layout. It exposes five views as fields:
 * the cup image, the description and title texts, the ok button and a ConstraintLayout. It also
 * has one bindable Integer, league, whose setter a subclass supplies. The static inflate and bind
 * factories all resolve through ViewDataBinding with this layout id, and they use
 * DataBindingUtil's default component when none is passed.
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

public abstract class PopupLeagueLockedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cup;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout leagueLockedPopup;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  @Bindable
  protected Integer mLeague;

  /**
   * description and title are both TextViews, so passing them in swapped order would still
   * compile; keep the argument order.
   */
  protected PopupLeagueLockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cup, TextView description, ConstraintLayout leagueLockedPopup, Button ok,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cup = cup;
    this.description = description;
    this.leagueLockedPopup = leagueLockedPopup;
    this.ok = ok;
    this.title = title;
  }

  public abstract void setLeague(@Nullable Integer league);

  @Nullable
  public Integer getLeague() {
    return mLeague;
  }

  @NonNull
  public static PopupLeagueLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLeagueLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return (PopupLeagueLockedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_league_locked, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLeagueLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLeagueLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return (PopupLeagueLockedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_league_locked, null, false, component);
  }

  public static PopupLeagueLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLeagueLockedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for view, so the view must come from popup_league_locked.
    return (PopupLeagueLockedBinding)bind(component, view, R.layout.popup_league_locked);
  }
}
