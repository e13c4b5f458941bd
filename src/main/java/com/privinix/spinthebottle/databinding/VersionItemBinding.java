/*
 * Base for a row with no variables: it only forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The version row; it binds nothing.
 */
public abstract class VersionItemBinding extends ViewDataBinding {
  protected VersionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
