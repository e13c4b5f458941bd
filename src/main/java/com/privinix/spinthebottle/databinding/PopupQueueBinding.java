/*
 * Holds typed references to the views of the popup_queue layout and one bindable queue message,
 * and supplies the static factories that create or attach a binding for that layout. Each factory
 * without a component argument passes the library's default binding component to its deprecated
 * counterpart. That counterpart inflates R.layout.popup_queue through ViewDataBinding, or, for
 * bind, maps an existing view. The concrete subclass decides what setQueue does to the screen, so
 * callers keep this abstract type and call setQueue on it.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.response.GameQueueMessage;

@SuppressWarnings("unchecked")
public abstract class PopupQueueBinding extends ViewDataBinding {
  @NonNull
  public final Button anotherTable;

  @NonNull
  public final LinearLayout queuePopup;

  @Bindable
  protected GameQueueMessage mQueue;

  /**
   * The subclass supplies the button and the root layout in this order after mapping the layout's
   * views.
   */
  protected PopupQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button anotherTable, LinearLayout queuePopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anotherTable = anotherTable;
    this.queuePopup = queuePopup;
  }

  public abstract void setQueue(@Nullable GameQueueMessage queue);

  @Nullable
  public GameQueueMessage getQueue() {
    return mQueue;
  }

  @NonNull
  public static PopupQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupQueueBinding>inflateInternal(inflater, R.layout.popup_queue, root, attachToRoot, component);
  }

  @NonNull
  public static PopupQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupQueueBinding>inflateInternal(inflater, R.layout.popup_queue, null, false, component);
  }

  public static PopupQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, so the cast only succeeds when
    // the view is the root of a popup_queue layout.
    return (PopupQueueBinding)bind(component, view, R.layout.popup_queue);
  }
}
