/*
 * Declares the binding for the activity_navigation layout. It holds five view references, which a
 * concrete subclass's constructor fills in, and a bindable PopupModel, which the subclass's setter
 * stores in mPopupModel. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_navigation, so each returns the
 * subclass matched to that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.view.ActivityTrackerLayout;

public abstract class ActivityNavigationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ActivityTrackerLayout gameRoot;

  @NonNull
  public final FrameLayout loadingScreen;

  @NonNull
  public final FrameLayout popup;

  @NonNull
  public final FrameLayout popupScreen;

  @Bindable
  protected PopupModel mPopupModel;

  /**
   * _localFieldCount is how many observable objects the subclass watches; the view arguments
   * arrive already located in the inflated tree.
   */
  protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ActivityTrackerLayout gameRoot, FrameLayout loadingScreen,
      FrameLayout popup, FrameLayout popupScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.gameRoot = gameRoot;
    this.loadingScreen = loadingScreen;
    this.popup = popup;
    this.popupScreen = popupScreen;
  }

  public abstract void setPopupModel(@Nullable PopupModel popupModel);

  @Nullable
  public PopupModel getPopupModel() {
    return mPopupModel;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is what the concrete binding later asks for its PopupAdapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that has no parent layout
    // params applied.
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_navigation layout.
    return (ActivityNavigationBinding)bind(component, view, R.layout.activity_navigation);
  }
}
