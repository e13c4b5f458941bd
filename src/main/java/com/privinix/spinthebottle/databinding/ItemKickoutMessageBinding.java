/*
 * Exposes the save ImageButton and the ChatTextView of the item_kickout_message layout as public
 * fields, with static helpers that inflate that layout or bind an already inflated view. Each
 * helper without a component argument passes DataBindingUtil's default component to a deprecated
 * overload, which calls ViewDataBinding's bind or inflateInternal with the layout id and casts the
 * result. The concrete subclass finds the views and passes them to the protected constructor.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.view.ChatTextView;

public abstract class ItemKickoutMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imagebuttonSave;

  @NonNull
  public final ChatTextView messageText;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ItemKickoutMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imagebuttonSave, ChatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagebuttonSave = imagebuttonSave;
    this.messageText = messageText;
  }

  @NonNull
  public static ItemKickoutMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKickoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKickoutMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for R.layout.item_kickout_message is of this type.
    return (ItemKickoutMessageBinding)bind(component, view, R.layout.item_kickout_message);
  }

  @NonNull
  @Deprecated
  public static ItemKickoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemKickoutMessageBinding)inflateInternal(inflater, R.layout.item_kickout_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKickoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKickoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return (ItemKickoutMessageBinding)inflateInternal(inflater, R.layout.item_kickout_message, null, false, component);
  }
}
