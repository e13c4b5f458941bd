/*
 * Declares the views of an option row (a title, a text input and a switch) plus the option value
 * they display. It offers static ways to inflate the option_item layout or to attach to a view
 * already inflated from it. The concrete binding implements setOption. Every overload without a
 * component argument forwards to the default component from DataBindingUtil.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.adapter.OptionsAdapter;

public abstract class OptionItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText optionInput;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final TextView title;

  @Bindable
  protected OptionsAdapter.Options mOption;

  protected OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText optionInput, SwitchCompat optionSwitch, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionInput = optionInput;
    this.optionSwitch = optionSwitch;
    this.title = title;
  }

  public abstract  void setOption(@Nullable OptionsAdapter.Options option);
  @Nullable
  public OptionsAdapter.Options getOption() {
    return mOption;
  }

  /**
   * With attachToRoot true the new row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptionItemBinding>inflateInternal(inflater, R.layout.option_item,
                root, attachToRoot, component);
  }

  @Deprecated
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OptionItemBinding>inflateInternal(inflater, R.layout.option_item, null, false, component);
  }

  /**
   * Expects a view inflated from option_item; the cast relies on that layout mapping to this
   * binding type.
   */
  public static OptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OptionItemBinding)bind(component, view, R.layout.option_item);
  }
}
