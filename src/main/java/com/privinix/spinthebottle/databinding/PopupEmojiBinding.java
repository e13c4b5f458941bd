/*
 * Abstract binding for the emoji popup layout, holding final references to its six views and the
 * EmojiActions variable. The inflate and bind helpers without a component pass
 * DataBindingUtil.getDefaultComponent() to the Object-typed overloads, which inflate or bind
 * R.layout.popup_emoji through ViewDataBinding. Storing the variable and turning it into view
 * state is left to the concrete subclass.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.content.EmojiActions;

public abstract class PopupEmojiBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final ConstraintLayout emojiPopup;

  public final Button know;

  public final Button send;

  public final TextView text;

  public final TextView title;

  @Bindable
  protected EmojiActions mEmojiActions;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the view arguments
   * arrive from the subclass's mapped bindings array.
   */
  protected PopupEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ConstraintLayout emojiPopup, Button know, Button send, TextView text,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.emojiPopup = emojiPopup;
    this.know = know;
    this.send = send;
    this.text = text;
    this.title = title;
  }

  /**
   * An implementation must store the value in mEmojiActions and schedule a rebind for the views to
   * follow it.
   */
  public abstract void setEmojiActions(@Nullable EmojiActions emojiActions);

  public @Nullable EmojiActions getEmojiActions() {
    return mEmojiActions;
  }

  /**
   * The inflated root is added to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static PopupEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupEmojiBinding>inflateInternal(inflater, R.layout.popup_emoji, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupEmojiBinding>inflateInternal(inflater, R.layout.popup_emoji, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from popup_emoji; the cast
    // assumes the view came from that layout.
    return (PopupEmojiBinding)bind(component, view, R.layout.popup_emoji);
  }
}
