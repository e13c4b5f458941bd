/*
 * Exposes the single TextView of the league_info_item layout and static factories that inflate it
 * or bind it to an existing view. The overloads without a component use DataBindingUtil's default
 * component. No variables are declared.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class LeagueInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Stores the text view passed in by the subclass after it maps the layout.
   */
  protected LeagueInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static LeagueInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeagueInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeagueInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. When root is given and attachToRoot is true, the result is added to
    // root.
    return ViewDataBinding.<LeagueInfoItemBinding>inflateInternal(inflater, R.layout.league_info_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeagueInfoItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LeagueInfoItemBinding>inflateInternal(inflater, R.layout.league_info_item, null, false, component);
  }

  @NonNull
  public static LeagueInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeagueInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning a binding made for league_info_item.
    return (LeagueInfoItemBinding)bind(component, view, R.layout.league_info_item);
  }
}
