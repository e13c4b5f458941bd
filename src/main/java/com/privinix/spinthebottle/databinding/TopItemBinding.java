/*
 * Holds the photo, rating and name views of the top_item layout and one bindable SpecificTopUser,
 * plus static inflate and bind helpers for that layout. The plain overloads pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads call inflateInternal or the base
 * bind with R.layout.top_item. A subclass implements setTop; getTop returns the stored entry.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.SpecificTopUser;
import com.privinix.spinthebottle.view.RoundedImageView;

public abstract class TopItemBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the avatar view directly; the subclass also loads an image into it
   * on each pass.
   */
  @NonNull
  public final RoundedImageView photo;

  /**
   * Receives both text and text colour from the entry in the subclass.
   */
  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView topName;

  /**
   * Null until setTop runs; in the subclass a null entry clears the click listener, background and
   * texts.
   */
  @Bindable
  protected SpecificTopUser mTop;

  /**
   * The three views arrive already cast by the subclass from its mapped bindings array.
   */
  protected TopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView photo, TextView rating, TextView topName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.rating = rating;
    this.topName = topName;
  }

  public abstract void setTop(@Nullable SpecificTopUser top);

  @Nullable
  public SpecificTopUser getTop() {
    return mTop;
  }

  @NonNull
  public static TopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.top_item and returns the binding for its root view.
    return ViewDataBinding.<TopItemBinding>inflateInternal(inflater, R.layout.top_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<TopItemBinding>inflateInternal(inflater, R.layout.top_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is tied to R.layout.top_item.
    return (TopItemBinding)bind(component, view, R.layout.top_item);
  }
}
