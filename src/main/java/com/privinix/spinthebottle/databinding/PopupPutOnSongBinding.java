/*
 * Gives typed access to the five views of the popup_put_on_song layout and holds the
 * PutOnSongModel attached to it. Factory calls without a component fall back to DataBindingUtil's
 * default component. They delegate to the component-taking overloads, which pass
 * R.layout.popup_put_on_song to ViewDataBinding. The subclass fills the view fields once and
 * handles updates when setModel is called.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.PutOnSongModel;

/**
 * Abstract: view wiring and dirty tracking live in the subclass, while this type exposes only
 * fields, the model accessor and factories.
 */
public abstract class PopupPutOnSongBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout putOnSongPopup;

  @NonNull
  public final Button report;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Null until the subclass's setModel runs; getModel returns it unchanged.
   */
  protected PutOnSongModel mModel;

  protected PopupPutOnSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ConstraintLayout putOnSongPopup, Button report, TextView text,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.putOnSongPopup = putOnSongPopup;
    this.report = report;
    this.text = text;
    this.title = title;
  }

  public abstract void setModel(@Nullable PutOnSongModel model);

  @Nullable
  public PutOnSongModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupPutOnSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupPutOnSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupPutOnSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a parent ends here; inflateInternal creates the views and
   * the binding together.
   */
  @Deprecated
  @NonNull
  public static PopupPutOnSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPutOnSongBinding>inflateInternal(inflater, R.layout.popup_put_on_song, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupPutOnSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPutOnSongBinding>inflateInternal(inflater, R.layout.popup_put_on_song, null, false, component);
  }

  /**
   * Binds an existing view tree whose root was inflated from popup_put_on_song.
   */
  @Deprecated
  public static PopupPutOnSongBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPutOnSongBinding)bind(component, view, R.layout.popup_put_on_song);
  }
}
