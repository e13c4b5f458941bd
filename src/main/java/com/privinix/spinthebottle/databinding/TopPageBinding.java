/*
 * Holds the views of the top_page layout: the root frame, two containers named ownItemContainerTop
 * and ownItemContainerBottom, a progress indicator, a RecyclerView and a background image. It also
 * offers static helpers that inflate or bind that layout. The layout declares no bindable
 * variables, so callers use the binding only to reach these views. The plain overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal or
 * the base bind with R.layout.top_page.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class TopPageBinding extends ViewDataBinding {
  /**
   * The layout root; the subclass takes it from slot 0.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout ownItemContainerBottom;

  @NonNull
  public final FrameLayout ownItemContainerTop;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * The list view, taken from slot 2 by the subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView scrollableBackground;

  /**
   * The subclass passes the views in this parameter order, each cast from its own slot of the
   * mapped array.
   */
  protected TopPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, FrameLayout ownItemContainerBottom,
      FrameLayout ownItemContainerTop, CircularProgressIndicator progress,
      RecyclerView recyclerView, ImageView scrollableBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ownItemContainerBottom = ownItemContainerBottom;
    this.ownItemContainerTop = ownItemContainerTop;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.scrollableBackground = scrollableBackground;
  }

  @NonNull
  public static TopPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.top_page and returns the binding for its root view.
    return ViewDataBinding.<TopPageBinding>inflateInternal(inflater, R.layout.top_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TopPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<TopPageBinding>inflateInternal(inflater, R.layout.top_page, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TopPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is tied to R.layout.top_page.
    return (TopPageBinding)bind(component, view, R.layout.top_page);
  }
}
