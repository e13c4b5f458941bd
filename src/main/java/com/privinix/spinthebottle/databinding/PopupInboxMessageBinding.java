/*
 * Gives typed access to the views of the popup_inbox_message layout and to the InboxMessageModel
 * displayed there. Instances come from the inflate or bind factories. The subclass implements
 * setModel to observe the model and update the views, while the view fields stay fixed after
 * construction.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.InboxMessageModel;

public abstract class PopupInboxMessageBinding extends ViewDataBinding {

    @NonNull
  public final Button action;

    @NonNull
  public final ImageButton closeButton;

    @NonNull
  public final ImageView icon;

    @NonNull
  public final ConstraintLayout inboxMessagePopup;

    @NonNull
  public final Button secondary;

    @NonNull
  public final TextView text;

    @NonNull
  public final TextView title;

  /**
   * Null until setModel runs with a model; getModel returns it as is.
   */
  @Bindable
  protected InboxMessageModel mModel;

  /**
   * Parameter order must match the subclass call. action and secondary are both Button, and text
   * and title are both TextView, so a swap would still compile and bind the wrong view.
   */
  protected PopupInboxMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action, ImageButton closeButton, ImageView icon,
      ConstraintLayout inboxMessagePopup, Button secondary, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.closeButton = closeButton;
    this.icon = icon;
    this.inboxMessagePopup = inboxMessagePopup;
    this.secondary = secondary;
    this.text = text;
    this.title = title;
  }

  /**
   * The subclass stores the model, registers for its changes and schedules a rebind; null is
   * accepted.
   */
  public abstract void setModel(@Nullable InboxMessageModel model);

  @Nullable
  public InboxMessageModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Needs a default component registered with DataBindingUtil, since the subclass requires one
    // that provides a TextAdapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and when attachToRoot is true it also becomes the parent.
    return ViewDataBinding.<PopupInboxMessageBinding>inflateInternal(inflater, R.layout.popup_inbox_message, root, attachToRoot, component);
  }

  @NonNull
  public static PopupInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<PopupInboxMessageBinding>inflateInternal(inflater, R.layout.popup_inbox_message, null, false, component);
  }

  public static PopupInboxMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupInboxMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from popup_inbox_message, as the lookup is keyed by
    // that layout ID.
    return (PopupInboxMessageBinding)bind(component, view, R.layout.popup_inbox_message);
  }
}
