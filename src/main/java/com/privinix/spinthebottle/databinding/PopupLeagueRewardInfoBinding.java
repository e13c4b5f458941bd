/*
 * Declares the typed view fields and the model property of the league reward info popup, together
 * with the static entry points that create a binding for that layout. The inflate overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one, and
 * those inflate R.layout.popup_league_reward_info through ViewDataBinding. bind attaches to a view
 * that is already inflated, and a subclass implements setModel and supplies the located views to
 * the constructor.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.rewarddialogs.RewardInfoModel;

public abstract class PopupLeagueRewardInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView chest;

  @NonNull
  public final Space chestPlace;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Space closeButtonPlace;

  @NonNull
  public final View header;

  @NonNull
  public final LayoutLeaguePrizesBinding items;

  @NonNull
  public final FrameLayout leagueRewardInfoPopup;

  @NonNull
  public final ImageView shine;

  @NonNull
  public final Space shinePlace;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Returned by getModel; only a subclass's setModel assigns it, so it is null until a model is
   * set.
   */
  @Bindable
  protected RewardInfoModel mModel;

  /**
   * Each view and the included prize binding arrive already located, and the final fields keep
   * them fixed for the life of the binding; _localFieldCount is the number of observable slots the
   * subclass uses.
   */
  protected PopupLeagueRewardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout body, ImageView chest, Space chestPlace, ImageButton closeButton,
      Space closeButtonPlace, View header, LayoutLeaguePrizesBinding items,
      FrameLayout leagueRewardInfoPopup, ImageView shine, Space shinePlace, TextView subTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.chest = chest;
    this.chestPlace = chestPlace;
    this.closeButton = closeButton;
    this.closeButtonPlace = closeButtonPlace;
    this.header = header;
    this.items = items;
    this.leagueRewardInfoPopup = leagueRewardInfoPopup;
    this.shine = shine;
    this.shinePlace = shinePlace;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setModel(@Nullable RewardInfoModel model);

  @Nullable
  public RewardInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupLeagueRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, and root then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLeagueRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLeagueRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLeagueRewardInfoBinding>inflateInternal(inflater, R.layout.popup_league_reward_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupLeagueRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<PopupLeagueRewardInfoBinding>inflateInternal(inflater, R.layout.popup_league_reward_info, null, false, component);
  }

  public static PopupLeagueRewardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLeagueRewardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_league_reward_info layout; the returned binding is cast
    // to this type.
    return (PopupLeagueRewardInfoBinding)bind(component, view, R.layout.popup_league_reward_info);
  }
}
