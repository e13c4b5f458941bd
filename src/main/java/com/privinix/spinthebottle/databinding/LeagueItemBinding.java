/*
 * Exposes the views of a league_item row and three bindable values: a LeagueModel, a LeagueUser
 * and a rank. The getters return the last values stored in the protected fields. The setters are
 * abstract, so a subclass stores each value and schedules the rebind. The static factories inflate
 * or bind the league_item layout with the default or a given component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.LeagueUser;
import com.privinix.spinthebottle.model.game.LeagueModel;
import com.privinix.spinthebottle.view.RoundedImageView;
import com.privinix.spinthebottle.view.ScoreStarFrame;

public abstract class LeagueItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView leagueRank;

  @NonNull
  public final ImageView limitIndicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final ImageButton prize;

  @NonNull
  public final TextView rating;

  @NonNull
  public final ImageView star;

  @NonNull
  public final ScoreStarFrame starFrame;

  @Bindable
  protected LeagueModel mLeagueModel;

  @Bindable
  protected LeagueUser mLeaguer;

  /**
   * Boxed Integer, so the rank can be null, as it is before any setRank call.
   */
  @Bindable
  protected Integer mRank;

  /**
   * Assigns the eight views in parameter order. The subclass must pass them in this order after
   * mapping the layout.
   */
  protected LeagueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leagueRank, ImageView limitIndicator, TextView name, RoundedImageView photo,
      ImageButton prize, TextView rating, ImageView star, ScoreStarFrame starFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leagueRank = leagueRank;
    this.limitIndicator = limitIndicator;
    this.name = name;
    this.photo = photo;
    this.prize = prize;
    this.rating = rating;
    this.star = star;
    this.starFrame = starFrame;
  }

  /**
   * Implementations store the value in mLeagueModel and trigger a rebind.
   */
  public abstract void setLeagueModel(@Nullable LeagueModel leagueModel);

  @Nullable
  public LeagueModel getLeagueModel() {
    // Returns null until setLeagueModel has been called.
    return mLeagueModel;
  }

  public abstract void setLeaguer(@Nullable LeagueUser leaguer);

  @Nullable
  public LeagueUser getLeaguer() {
    return mLeaguer;
  }

  /**
   * Implementations store the value in mRank, and null is accepted.
   */
  public abstract void setRank(@Nullable Integer rank);

  @Nullable
  public Integer getRank() {
    return mRank;
  }

  @NonNull
  public static LeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates league_item by layout id, optionally attaching the result to root.
    return ViewDataBinding.<LeagueItemBinding>inflateInternal(inflater, R.layout.league_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeagueItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LeagueItemBinding>inflateInternal(inflater, R.layout.league_item, null, false, component);
  }

  @NonNull
  public static LeagueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeagueItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning a binding made for league_item.
    return (LeagueItemBinding)bind(component, view, R.layout.league_item);
  }
}
