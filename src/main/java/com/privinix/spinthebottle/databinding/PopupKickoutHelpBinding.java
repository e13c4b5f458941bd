/*
 * Declares the typed binding for the kickout help popup layout. It holds final references to three
 * image views and three text views, a KickoutHelpViewModel slot read by getModel, and static
 * factories that inflate or bind that layout. The concrete subclass fills the fields through the
 * protected constructor and implements setModel. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated Object-typed overloads, which
 * pass the layout id to the library's inflate and bind helpers.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.kickout.KickoutHelpViewModel;

public abstract class PopupKickoutHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewActionDesctiption;

  @NonNull
  public final ImageView imageviewDescription;

  @NonNull
  public final ImageView imageviewDetails;

  @NonNull
  public final TextView textviewActionDescription;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewDetails;

  /**
   * Written by the subclass's setModel; null until a model is set.
   */
  protected KickoutHelpViewModel mModel;

  /**
   * _localFieldCount is how many observables the subclass watches. The views arrive already looked
   * up and cast.
   */
  protected PopupKickoutHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewActionDesctiption, ImageView imageviewDescription,
      ImageView imageviewDetails, TextView textviewActionDescription, TextView textviewDescription,
      TextView textviewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewActionDesctiption = imageviewActionDesctiption;
    this.imageviewDescription = imageviewDescription;
    this.imageviewDetails = imageviewDetails;
    this.textviewActionDescription = textviewActionDescription;
    this.textviewDescription = textviewDescription;
    this.textviewDetails = textviewDetails;
  }

  public abstract void setModel(@Nullable KickoutHelpViewModel model);

  @Nullable
  public KickoutHelpViewModel getModel() {
    // Returns the last model passed to setModel, which may be null.
    return mModel;
  }

  @NonNull
  public static PopupKickoutHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupKickoutHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupKickoutHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupKickoutHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupKickoutHelpBinding>inflateInternal(inflater, R.layout.popup_kickout_help, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupKickoutHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupKickoutHelpBinding>inflateInternal(inflater, R.layout.popup_kickout_help, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupKickoutHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated popup_kickout_help layout.
    return (PopupKickoutHelpBinding)bind(component, view, R.layout.popup_kickout_help);
  }
}
