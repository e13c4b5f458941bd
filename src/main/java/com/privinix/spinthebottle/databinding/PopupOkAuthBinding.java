/*
 * Gives typed, non-null references to the views of the popup_ok_auth layout and holds one bindable
 * OptionalAuthorizer. Callers get an instance through the static inflate or bind methods. The
 * plain overloads pass DataBindingUtil's default component to the deprecated overloads, and those
 * call ViewDataBinding's inflateInternal or bind with the popup_ok_auth layout id. The concrete
 * subclass supplies setAuthorizer and decides how the views react to the authorizer.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.OptionalAuthorizer;

public abstract class PopupOkAuthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout okAuthPopup;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  /**
   * Written by the subclass's setAuthorizer and returned unchanged by getAuthorizer, so it reads
   * as null until a setter has run.
   */
  @Bindable
  protected OptionalAuthorizer mAuthorizer;

  /**
   * The view arguments have already been located in the inflated layout; _localFieldCount tells
   * the base class how many observable slots the subclass will register.
   */
  protected PopupOkAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout okAuthPopup, TextView text, TextView title, Button yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okAuthPopup = okAuthPopup;
    this.text = text;
    this.title = title;
    this.yes = yes;
  }

  public abstract void setAuthorizer(@Nullable OptionalAuthorizer authorizer);

  @Nullable
  public OptionalAuthorizer getAuthorizer() {
    return mAuthorizer;
  }

  /**
   * With attachToRoot true the popup is added under root; with false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static PopupOkAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the popup's root view gets no layout parameters
   * from a container.
   */
  @NonNull
  public static PopupOkAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from popup_ok_auth, because the component overload casts the result to
   * this type.
   */
  @NonNull
  public static PopupOkAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupOkAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupOkAuthBinding>inflateInternal(inflater, R.layout.popup_ok_auth, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupOkAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupOkAuthBinding>inflateInternal(inflater, R.layout.popup_ok_auth, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopupOkAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupOkAuthBinding)bind(component, view, R.layout.popup_ok_auth);
  }
}
