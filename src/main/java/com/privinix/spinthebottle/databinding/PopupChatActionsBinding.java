/*
 * Declares the view handles and the ChatActions model slot for the chat actions popup layout,
 * along with static factories that inflate popup_chat_actions or attach to a view already built
 * from it. The simpler overloads pass the default binding component to the deprecated ones, which
 * call the library's inflateInternal or bind. The model changes only through the subclass's
 * setModel.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.content.ChatActions;

public abstract class PopupChatActionsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatActionsPopup;

  @NonNull
  public final ImageButton closeButton;

  @Bindable
  protected ChatActions mModel;

  protected PopupChatActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chatActionsPopup, ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatActionsPopup = chatActionsPopup;
    this.closeButton = closeButton;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable ChatActions model);

  @Nullable
  public ChatActions getModel() {
    return mModel;
  }

  @NonNull
  public static PopupChatActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupChatActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChatActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupChatActionsBinding>inflateInternal(inflater, R.layout.popup_chat_actions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupChatActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached, and the caller
    // must add it to a container.
    return ViewDataBinding.<PopupChatActionsBinding>inflateInternal(inflater, R.layout.popup_chat_actions, null, false, component);
  }

  public static PopupChatActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChatActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from popup_chat_actions; a view from another layout makes
    // bind fail.
    return (PopupChatActionsBinding)bind(component, view, R.layout.popup_chat_actions);
  }
}
