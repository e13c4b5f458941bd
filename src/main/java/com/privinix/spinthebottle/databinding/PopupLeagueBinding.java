/*
 * Exposes the views of the popup_league layout as final fields and holds two bindable variables, a
 * LeagueModel and a LeagueInfoModel, whose setters are abstract so that a subclass applies them to
 * the views. Static inflate and bind methods create an instance, either by inflating popup_league
 * or by attaching to a view that already came from it. The overloads without a component argument
 * pass DataBindingUtil's default component. The view fields are assigned once in the constructor.
 * The two model fields change only through the subclass setters.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.game.LeagueModel;
import com.privinix.spinthebottle.model.popup.LeagueInfoModel;
import com.privinix.spinthebottle.view.RoundedLayout;

public abstract class PopupLeagueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline bottomGuidelinePercent;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button help;

  @NonNull
  public final ImageView icTimer;

  @NonNull
  public final ConstraintLayout leaguePopup;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RoundedLayout popupBody;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The last LeagueModel handed to setLeagueModel; it stays null until that is called, and
   * getLeagueModel returns it as is.
   */
  @Bindable
  protected LeagueModel mLeagueModel;

  /**
   * The last LeagueInfoModel handed to setModel; it is null until set and is read back by
   * getModel.
   */
  @Bindable
  protected LeagueInfoModel mModel;

  /**
   * Stores every view the caller has already resolved; _localFieldCount is the number of
   * observable slots the superclass reserves for watching bound variables.
   */
  protected PopupLeagueBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView background, @NonNull Barrier bottomBarrier,
      @NonNull Guideline bottomGuideline, @NonNull Guideline bottomGuidelinePercent,
      @NonNull ImageButton closeButton, @NonNull Guideline endGuideline, @NonNull Button help,
      @NonNull ImageView icTimer, @NonNull ConstraintLayout leaguePopup,
      @NonNull RecyclerView list, @NonNull RoundedLayout popupBody,
      @NonNull Guideline startGuideline, @NonNull TextView timer, @NonNull TextView title,
      @NonNull Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuideline = bottomGuideline;
    this.bottomGuidelinePercent = bottomGuidelinePercent;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.help = help;
    this.icTimer = icTimer;
    this.leaguePopup = leaguePopup;
    this.list = list;
    this.popupBody = popupBody;
    this.startGuideline = startGuideline;
    this.timer = timer;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  /**
   * Abstract, so the concrete binding decides how a new value is stored, observed and pushed to
   * the views; null is accepted.
   */
  public abstract void setLeagueModel(@Nullable LeagueModel leagueModel);

  @Nullable
  public LeagueModel getLeagueModel() {
    return mLeagueModel;
  }

  public abstract void setModel(@Nullable LeagueInfoModel model);

  @Nullable
  public LeagueInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is rooted at the inflated popup_league view; when attachToRoot is true that view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLeagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete binding class both go through
    // ViewDataBinding.inflateInternal with the popup_league layout id.
    return ViewDataBinding.<PopupLeagueBinding>inflateInternal(inflater, R.layout.popup_league, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupLeagueBinding>inflateInternal(inflater, R.layout.popup_league, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopupLeagueBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from popup_league, since the cast assumes that layout's
    // binding class comes back.
    return (PopupLeagueBinding)bind(component, view, R.layout.popup_league);
  }
}
