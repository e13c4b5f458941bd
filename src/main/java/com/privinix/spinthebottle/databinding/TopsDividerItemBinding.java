/*
 * Holds the previous and next section text views and one bindable LeagueModel for the
 * tops_divider_item layout, with static helpers that inflate or bind that layout. The plain
 * overloads pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * call inflateInternal or the base bind with R.layout.tops_divider_item. A subclass implements
 * setLeagueModel; getLeagueModel returns the stored field.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.game.LeagueModel;

public abstract class TopsDividerItemBinding extends ViewDataBinding {
  /**
   * Taken from slot 2 by the subclass, which maps it by id.
   */
  @NonNull
  public final TextView nextSectionText;

  /**
   * Taken from slot 1 by the subclass, which maps it by id.
   */
  @NonNull
  public final TextView previousSectionText;

  /**
   * Null until setLeagueModel is called.
   */
  @Bindable
  protected LeagueModel mLeagueModel;

  /**
   * The subclass passes 1 here, giving one observed local field for the model.
   */
  protected TopsDividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextSectionText, TextView previousSectionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextSectionText = nextSectionText;
    this.previousSectionText = previousSectionText;
  }

  public abstract void setLeagueModel(@Nullable LeagueModel leagueModel);

  @Nullable
  public LeagueModel getLeagueModel() {
    return mLeagueModel;
  }

  @NonNull
  public static TopsDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopsDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopsDividerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopsDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.tops_divider_item and returns the binding for its root view.
    return ViewDataBinding.<TopsDividerItemBinding>inflateInternal(inflater, R.layout.tops_divider_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TopsDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<TopsDividerItemBinding>inflateInternal(inflater, R.layout.tops_divider_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TopsDividerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is tied to R.layout.tops_divider_item.
    return (TopsDividerItemBinding)bind(component, view, R.layout.tops_divider_item);
  }
}
