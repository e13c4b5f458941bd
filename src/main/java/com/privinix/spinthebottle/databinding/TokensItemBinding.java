/*
 * Holds the views of the tokens_item layout and one bindable product value, and offers static
 * entry points that inflate or bind that layout through ViewDataBinding. The plain inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads hand R.layout.tokens_item to inflateInternal or to the base bind. A subclass must
 * implement setTokens; getTokens returns the stored field.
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
import com.privinix.spinthebottle.api.data.assets.AssetsData;

public abstract class TokensItemBinding extends ViewDataBinding {
  /**
   * Image view with id art, set once in the constructor and public so callers can reach it
   * directly; the subclass's binding pass never writes to it.
   */
  @NonNull
  public final ImageView art;

  /**
   * Current product, written by the subclass setter and read by getTokens and the binding pass;
   * null until setTokens is called.
   */
  @Bindable
  protected AssetsData.TokensProduct mTokens;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field tracking from
   * it; the subclass passes 0.
   */
  protected TokensItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView art) {
    super(_bindingComponent, _root, _localFieldCount);
    this.art = art;
  }

  public abstract void setTokens(@Nullable AssetsData.TokensProduct tokens);

  @Nullable
  public AssetsData.TokensProduct getTokens() {
    return mTokens;
  }

  @NonNull
  public static TokensItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the new view is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TokensItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TokensItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TokensItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.tokens_item under root and returns the binding for its top
    // view.
    return ViewDataBinding.<TokensItemBinding>inflateInternal(inflater, R.layout.tokens_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TokensItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<TokensItemBinding>inflateInternal(inflater, R.layout.tokens_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TokensItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is tied to R.layout.tokens_item, so view is expected to be
    // the root of that layout.
    return (TokensItemBinding)bind(component, view, R.layout.tokens_item);
  }
}
