/*
 * Abstract binding for the feedback popup layout, exposing its six views, including the
 * feedbackArea EditText, and a SendUsMessageViewModel variable. The inflate and bind overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * Object-typed versions, which use R.layout.popup_feedback. The concrete subclass implements
 * setModel and the binding of the views to the model.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.SendUsMessageViewModel;

public abstract class PopupFeedbackBinding extends ViewDataBinding {
  public final Button cancel;

  public final ImageButton closeButton;

  public final EditText feedbackArea;

  public final FrameLayout feedbackPopup;

  public final Button send;

  public final TextView title;

  @Bindable
  protected SendUsMessageViewModel mModel;

  /**
   * The view fields are final and assigned once here, so the references stay the same for the life
   * of the binding.
   */
  protected PopupFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, ImageButton closeButton, EditText feedbackArea, FrameLayout feedbackPopup,
      Button send, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.closeButton = closeButton;
    this.feedbackArea = feedbackArea;
    this.feedbackPopup = feedbackPopup;
    this.send = send;
    this.title = title;
  }

  public abstract void setModel(@Nullable SendUsMessageViewModel model);

  public @Nullable SendUsMessageViewModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupFeedbackBinding>inflateInternal(inflater, R.layout.popup_feedback, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<PopupFeedbackBinding>inflateInternal(inflater, R.layout.popup_feedback, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from popup_feedback; the cast assumes the view came from that
    // layout.
    return (PopupFeedbackBinding)bind(component, view, R.layout.popup_feedback);
  }
}
