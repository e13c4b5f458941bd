/*
 * Exposes the delimiter View and title TextView of the header_game_item layout and the static
 * inflate and bind entry points for it. Calls without a component use the default binding
 * component and pass through the deprecated overloads to inflateInternal or bind with this layout;
 * no binding variables are declared here.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class HeaderGameItemBinding extends ViewDataBinding {
  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView title;

  /**
   * Both views arrive already located by the concrete class.
   */
  protected HeaderGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View delimiter, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delimiter = delimiter;
    this.title = title;
  }

  @NonNull
  public static HeaderGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderGameItemBinding>inflateInternal(inflater, R.layout.header_game_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree for the caller to attach.
    return ViewDataBinding.<HeaderGameItemBinding>inflateInternal(inflater, R.layout.header_game_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HeaderGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an existing view of this layout without inflating anything.
    return (HeaderGameItemBinding)bind(component, view, R.layout.header_game_item);
  }
}
