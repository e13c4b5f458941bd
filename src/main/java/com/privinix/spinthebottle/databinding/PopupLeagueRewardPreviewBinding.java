/*
 * Declares the typed view fields and the model property of the league reward preview popup, with
 * the static factories for its layout. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one, and those inflate or bind
 * R.layout.popup_league_reward_preview through ViewDataBinding. A subclass implements setModel and
 * passes the located views to the constructor.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.rewarddialogs.RewardPreviewModel;
import com.privinix.spinthebottle.view.RoundedLayout;

public abstract class PopupLeagueRewardPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedLayout body;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FrameLayout leagueRewardPreviewPopup;

  @NonNull
  public final Button ok;

  @NonNull
  public final LayoutLeaguePrizesBinding prizes;

  @NonNull
  public final TextView title;

  /**
   * Returned by getModel; only a subclass's setModel assigns it, so it is null until a model is
   * set.
   */
  @Bindable
  protected RewardPreviewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already located and stay fixed in final fields.
   */
  protected PopupLeagueRewardPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedLayout body, ImageButton closeButton, TextView infoText,
      FrameLayout leagueRewardPreviewPopup, Button ok, LayoutLeaguePrizesBinding prizes,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.closeButton = closeButton;
    this.infoText = infoText;
    this.leagueRewardPreviewPopup = leagueRewardPreviewPopup;
    this.ok = ok;
    this.prizes = prizes;
    this.title = title;
  }

  public abstract void setModel(@Nullable RewardPreviewModel model);

  @Nullable
  public RewardPreviewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupLeagueRewardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, which then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLeagueRewardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLeagueRewardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLeagueRewardPreviewBinding>inflateInternal(inflater, R.layout.popup_league_reward_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupLeagueRewardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<PopupLeagueRewardPreviewBinding>inflateInternal(inflater, R.layout.popup_league_reward_preview, null, false, component);
  }

  public static PopupLeagueRewardPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLeagueRewardPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a popup_league_reward_preview layout; the returned binding is
    // cast to this type.
    return (PopupLeagueRewardPreviewBinding)bind(component, view, R.layout.popup_league_reward_preview);
  }
}
