/*
 * Holds typed references for the content_gifts_plain layout: a ConstraintLayout root, a
 * RecyclerView named gifts, and headline, the binding of an included layout. Static factories
 * inflate R.layout.content_gifts_plain or attach to a view already inflated from it. The
 * non-deprecated inflate and bind overloads add DataBindingUtil's default component and delegate
 * to the deprecated ones. Those call ViewDataBinding.inflateInternal or bind, which return the
 * concrete subclass.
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
public abstract class ContentGiftsPlainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gifts;

  @NonNull
  public final ConstraintLayout giftsContentPlain;

  /**
   * A nested binding object rather than a view. The subclass forwards invalidation, lifecycle and
   * execution to it.
   */
  @NonNull
  public final LayoutDrawerHeadlineBinding headline;

  /**
   * The values are assigned once. ContentGiftsPlainBindingImpl passes a local field count of 1,
   * used to observe headline.
   */
  protected ContentGiftsPlainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gifts, ConstraintLayout giftsContentPlain,
      LayoutDrawerHeadlineBinding headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifts = gifts;
    this.giftsContentPlain = giftsContentPlain;
    this.headline = headline;
  }

  @NonNull
  public static ContentGiftsPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. Otherwise a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentGiftsPlainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentGiftsPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentGiftsPlainBinding>inflateInternal(inflater, R.layout.content_gifts_plain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentGiftsPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ContentGiftsPlainBinding>inflateInternal(inflater, R.layout.content_gifts_plain, null, false, component);
  }

  @NonNull
  public static ContentGiftsPlainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentGiftsPlainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from content_gifts_plain.
    return (ContentGiftsPlainBinding)bind(component, view, R.layout.content_gifts_plain);
  }
}
