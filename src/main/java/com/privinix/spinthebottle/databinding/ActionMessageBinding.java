/*
 * Base binding for the action_message layout. It holds the icon and text views and a bindable
 * ChatAction whose setter a subclass supplies. The static inflate methods create the layout
 * through inflateInternal, and bind attaches to an already inflated view. Each short form passes
 * DataBindingUtil's default component. getAction returns whatever the last setAction stored.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.synthetic.ChatAction;
import com.privinix.spinthebottle.view.ChatTextView;

public abstract class ActionMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ChatTextView text;

  /**
   * Written by the subclass setter and read by getAction.
   */
  protected ChatAction mAction;

  protected ActionMessageBinding(Object bindingComponent,
      @NonNull View root, int localFieldCount, ImageView icon, ChatTextView text) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  public abstract void setAction(@Nullable ChatAction action);

  @Nullable
  public ChatAction getAction() {
    return mAction;
  }

  @NonNull
  public static ActionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActionMessageBinding)inflateInternal(inflater, R.layout.action_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActionMessageBinding)inflateInternal(inflater, R.layout.action_message, null, false, bindingComponent);
  }

  /**
   * Binds an existing action_message view using the default component.
   */
  public static ActionMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActionMessageBinding)bind(bindingComponent, view, R.layout.action_message);
  }
}
