/*
 * Declares the typed binding for the random_game_item layout. It exposes one TextView and one
 * ChangeGameItem variable with a getter, plus static inflate and bind factories. The setter is
 * abstract and the getter returns the last item set, or null.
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
import com.privinix.spinthebottle.api.data.ChangeGameItem;

public abstract class RandomGameItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tableBtn;

  /**
   * Written by the concrete setTable and returned by getTable unchanged.
   */
  @Bindable
  protected ChangeGameItem mTable;

  protected RandomGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tableBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableBtn = tableBtn;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and schedule a rebind after storing the item.
   */
  public abstract void setTable(@Nullable ChangeGameItem table);

  @Nullable
  public ChangeGameItem getTable() {
    return mTable;
  }

  @NonNull
  public static RandomGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component, inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RandomGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated view is left unattached.
    return ViewDataBinding.<RandomGameItemBinding>inflateInternal(inflater, R.layout.random_game_item, null, false, component);
  }

  @NonNull
  public static RandomGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RandomGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot go straight to inflateInternal.
    return ViewDataBinding.<RandomGameItemBinding>inflateInternal(inflater, R.layout.random_game_item, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static RandomGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RandomGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose layout is random_game_item.
    return (RandomGameItemBinding)bind(component, view, R.layout.random_game_item);
  }
}
