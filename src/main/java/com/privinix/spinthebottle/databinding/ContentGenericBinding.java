/*
 * Holds typed references to the views of the content_generic layout: a LinearLayout root, a
 * RecyclerView and a TextView. Its static factories either inflate that layout or attach to a view
 * already inflated from it. The non-deprecated inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads, which hand R.layout.content_generic to
 * ViewDataBinding.inflateInternal or bind. The framework then returns the concrete subclass that
 * fills the final fields.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;

@SuppressWarnings("unused")
public abstract class ContentGenericBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout genericContent;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * The fields are final and set only here. _localFieldCount tells the base class how many
   * observable local fields to track, and ContentGenericBindingImpl passes 0.
   */
  protected ContentGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout genericContent, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericContent = genericContent;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public static ContentGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With a non-null root and false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentGenericBinding>inflateInternal(inflater, R.layout.content_generic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ContentGenericBinding>inflateInternal(inflater, R.layout.content_generic, null, false, component);
  }

  @NonNull
  public static ContentGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a content_generic inflation, so the framework
    // returns a binding of this type.
    return (ContentGenericBinding)bind(component, view, R.layout.content_generic);
  }
}
