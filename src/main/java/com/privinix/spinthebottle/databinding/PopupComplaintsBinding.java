/*
 * Base binding type for the popup_complaints layout. It exposes five views as final fields and has
 * no model variable, so it only offers view lookup, inflate and bind. The short inflate and bind
 * methods pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand the popup_complaints layout id to ViewDataBinding to create the concrete binding.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class PopupComplaintsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView ignore;

  @NonNull
  public final FrameLayout profileComplaintsPopup;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView reportUser;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the views come from the
   * subclass's mapped view array.
   */
  protected PopupComplaintsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView ignore, FrameLayout profileComplaintsPopup,
      TextView report, TextView reportUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.ignore = ignore;
    this.profileComplaintsPopup = profileComplaintsPopup;
    this.report = report;
    this.reportUser = reportUser;
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the inflated view is added to
   * it.
   */
  @NonNull
  public static PopupComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupComplaintsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate paths end here or in the next overload; component may be null.
   */
  @Deprecated
  @NonNull
  public static PopupComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupComplaintsBinding>inflateInternal(inflater, R.layout.popup_complaints, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupComplaintsBinding>inflateInternal(inflater, R.layout.popup_complaints, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopupComplaintsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from popup_complaints, since the lookup is done by that
    // layout id.
    return (PopupComplaintsBinding)bind(component, view, R.layout.popup_complaints);
  }
}
