/*
 * Holds typed references for the decor_item layout: check and lock ImageViews, plus a bindable
 * DecorItemViewModel field. A concrete subclass implements setModel, and getModel returns whatever
 * was stored. Static factories inflate R.layout.decor_item or attach to a view already inflated
 * from it. The non-deprecated inflate and bind overloads pass DataBindingUtil's default component
 * to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind.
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
import com.privinix.spinthebottle.model.popup.decor.DecorItemViewModel;

@SuppressWarnings("unused")
public abstract class DecorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView lock;

  /**
   * Set through the subclass's setModel and may be null.
   */
  @Bindable
  protected DecorItemViewModel mModel;

  /**
   * The views are assigned once. _localFieldCount comes from the concrete subclass.
   */
  protected DecorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, ImageView lock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.lock = lock;
  }

  public abstract void setModel(@Nullable DecorItemViewModel model);

  @Nullable
  public DecorItemViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DecorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. Otherwise a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DecorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached, which suits item views handed to a
    // container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DecorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DecorItemBinding>inflateInternal(inflater, R.layout.decor_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DecorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DecorItemBinding>inflateInternal(inflater, R.layout.decor_item, null, false, component);
  }

  @NonNull
  public static DecorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DecorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from decor_item.
    return (DecorItemBinding)bind(component, view, R.layout.decor_item);
  }
}
