/*
 * Declares the views of the popup_league_win_lose layout, among them a share check box and a
 * middle guideline. It also holds four bindable variables: a description message, a league number,
 * and win and lose flags. The setters are abstract, so a concrete subclass decides how each
 * variable reaches the views; this class only stores the view references and exposes getters. All
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with that layout id,
 * using DataBindingUtil's default component unless one is passed in.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class PopupLeagueWinLoseBinding extends ViewDataBinding {
  @NonNull
  public final TextView finishText;

  @NonNull
  public final Button goAhead;

  @NonNull
  public final ConstraintLayout leagueWinLosePopup;

  @NonNull
  public final Guideline middle;

  @NonNull
  public final ImageView move;

  @NonNull
  public final AppCompatCheckBox share;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView winShine;

  /**
   * The variables are boxed and nullable, so null is a state distinct from false or zero that a
   * setter has to handle.
   */
  @Bindable
  protected String mDescMessage;

  @Bindable
  protected Integer mLeague;

  @Bindable
  protected Boolean mLose;

  /**
   * Win and lose are stored separately; nothing here keeps them mutually exclusive.
   */
  @Bindable
  protected Boolean mWin;

  /**
   * The subclass passes the mapped views and its count of observed fields; the view fields are
   * final and assigned once.
   */
  protected PopupLeagueWinLoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView finishText, Button goAhead, ConstraintLayout leagueWinLosePopup, Guideline middle,
      ImageView move, AppCompatCheckBox share, TextView title, ImageView winShine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishText = finishText;
    this.goAhead = goAhead;
    this.leagueWinLosePopup = leagueWinLosePopup;
    this.middle = middle;
    this.move = move;
    this.share = share;
    this.title = title;
    this.winShine = winShine;
  }

  @Nullable
  public String getDescMessage() {
    return mDescMessage;
  }

  @Nullable
  public Integer getLeague() {
    return mLeague;
  }

  @Nullable
  public Boolean getLose() {
    return mLose;
  }

  @Nullable
  public Boolean getWin() {
    return mWin;
  }

  public abstract void setDescMessage(@Nullable String descMessage);

  public abstract void setLeague(@Nullable Integer league);

  public abstract void setLose(@Nullable Boolean lose);

  public abstract void setWin(@Nullable Boolean win);

  /**
   * Inflates into root and attaches the view only when attachToRoot is true.
   */
  public static PopupLeagueWinLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PopupLeagueWinLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLeagueWinLoseBinding>inflateInternal(inflater, R.layout.popup_league_win_lose, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLeagueWinLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PopupLeagueWinLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<PopupLeagueWinLoseBinding>inflateInternal(inflater, R.layout.popup_league_win_lose, null, false, component);
  }

  public static PopupLeagueWinLoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PopupLeagueWinLoseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from popup_league_win_lose.
    return (PopupLeagueWinLoseBinding)bind(component, view, R.layout.popup_league_win_lose);
  }
}
