/*
 * Holds the timer icon view and a bindable reset time in milliseconds for the tops_timer_toast
 * layout, with static helpers that inflate or bind that layout. The plain overloads pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * inflateInternal or the base bind with R.layout.tops_timer_toast. A subclass implements
 * setResetMs; getResetMs returns the stored value.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class TopsTimerToastBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the icon directly.
   */
  @NonNull
  public final ImageView icTimer;

  /**
   * A primitive long, so it is 0 rather than null until setResetMs runs.
   */
  @Bindable
  protected long mResetMs;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field tracking from
   * it.
   */
  protected TopsTimerToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icTimer = icTimer;
  }

  public abstract void setResetMs(long resetMs);

  public long getResetMs() {
    return mResetMs;
  }

  @NonNull
  public static TopsTimerToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopsTimerToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopsTimerToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopsTimerToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.tops_timer_toast and returns the binding for its root view.
    return ViewDataBinding.<TopsTimerToastBinding>inflateInternal(inflater, R.layout.tops_timer_toast, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TopsTimerToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<TopsTimerToastBinding>inflateInternal(inflater, R.layout.tops_timer_toast, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TopsTimerToastBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is tied to R.layout.tops_timer_toast.
    return (TopsTimerToastBinding)bind(component, view, R.layout.tops_timer_toast);
  }
}
