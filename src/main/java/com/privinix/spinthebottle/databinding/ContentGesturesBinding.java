/*
 * Holds typed references for the content_gestures layout: a ConstraintLayout root, a RecyclerView
 * named gestures, and headline, the binding of an included layout. Its static factories inflate
 * R.layout.content_gestures or attach to a view already inflated from it. The non-deprecated
 * inflate and bind overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;

@SuppressWarnings("unused")
public abstract class ContentGesturesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gestures;

  @NonNull
  public final ConstraintLayout gesturesContent;

  /**
   * This is a nested binding object rather than a view. The subclass keeps it in step with this
   * binding.
   */
  @NonNull
  public final LayoutDrawerHeadlineBinding headline;

  /**
   * The values are set once here. ContentGesturesBindingImpl passes a _localFieldCount of 1 so the
   * base class can observe headline.
   */
  protected ContentGesturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gestures, ConstraintLayout gesturesContent,
      LayoutDrawerHeadlineBinding headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gestures = gestures;
    this.gesturesContent = gesturesContent;
    this.headline = headline;
  }

  @NonNull
  public static ContentGesturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentGesturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentGesturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentGesturesBinding>inflateInternal(inflater, R.layout.content_gestures, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentGesturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ContentGesturesBinding>inflateInternal(inflater, R.layout.content_gestures, null, false, component);
  }

  @NonNull
  public static ContentGesturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentGesturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from content_gestures.
    return (ContentGesturesBinding)bind(component, view, R.layout.content_gestures);
  }
}
