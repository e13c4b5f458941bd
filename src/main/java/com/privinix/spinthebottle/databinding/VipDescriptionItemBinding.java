/*
 * Base for one page of the VIP description pager: it exposes the description TextView and the
 * ImageView as fields set once by the constructor, for callers to fill directly, and declares no
 * bindable variables.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One page of the VIP description pager: a preview image and its text.
 */
public abstract class VipDescriptionItemBinding extends ViewDataBinding {
  /**
   * Receives the view with the description id from slot 2 of the subclass's bindings.
   */
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ImageView image;

  protected VipDescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView description,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
  }
}
