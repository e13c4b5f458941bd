/*
 * Declares the typed binding for the kickout info popup layout. It holds final references to the
 * kicker avatar, description and timer views, with no model variable, plus static factories that
 * inflate or bind that layout. The protected constructor receives views the subclass has already
 * found. Overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated Object-typed forms, which pass popup_kickout_info to the library helpers.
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
import com.privinix.spinthebottle.view.ChatTextView;
import com.privinix.spinthebottle.view.RoundedImageView;

public abstract class PopupKickoutInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imageviewKickerAvatar;

  @NonNull
  public final ChatTextView textviewDescription;

  @NonNull
  public final TextView textviewTimer;

  /**
   * The subclass passes a local field count of 0, because nothing is observed.
   */
  protected PopupKickoutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imageviewKickerAvatar, ChatTextView textviewDescription,
      TextView textviewTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewKickerAvatar = imageviewKickerAvatar;
    this.textviewDescription = textviewDescription;
    this.textviewTimer = textviewTimer;
  }

  @NonNull
  public static PopupKickoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupKickoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupKickoutInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupKickoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupKickoutInfoBinding>inflateInternal(inflater, R.layout.popup_kickout_info, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupKickoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupKickoutInfoBinding>inflateInternal(inflater, R.layout.popup_kickout_info, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupKickoutInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated popup_kickout_info layout.
    return (PopupKickoutInfoBinding)bind(component, view, R.layout.popup_kickout_info);
  }
}
