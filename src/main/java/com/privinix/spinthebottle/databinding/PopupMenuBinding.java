/*
 * Binds the popup_menu layout to two typed views: the RecyclerView list and the AnchoredLayout
 * popupMenu. The subclass finds both in the inflated hierarchy and passes them to the constructor.
 * The static inflate overloads inflate R.layout.popup_menu through
 * ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from that layout.
 * Overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated forms that take it.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.view.AnchoredLayout;

public abstract class PopupMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AnchoredLayout popupMenu;

  /**
   * Stores the two view references the subclass found while mapping the layout; _localFieldCount
   * tells the base class how many observable objects the subclass tracks.
   */
  protected PopupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, AnchoredLayout popupMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.popupMenu = popupMenu;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMenuBinding>inflateInternal(inflater, R.layout.popup_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller has to add it
    // to a container.
    return ViewDataBinding.<PopupMenuBinding>inflateInternal(inflater, R.layout.popup_menu, null, false, component);
  }

  public static PopupMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a popup_menu layout.
    return (PopupMenuBinding)bind(component, view, R.layout.popup_menu);
  }
}
