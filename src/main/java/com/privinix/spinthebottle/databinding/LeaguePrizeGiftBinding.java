/*
 * Declares the two image views of the league_prize_gift layout and two bindable variables: an
 * image string img and a nullable Boolean unlock. The setters are abstract and left to a subclass,
 * while the getters return the stored fields. The static factories inflate the layout or bind an
 * existing view through ViewDataBinding, and the overloads without a component use the default
 * binding component.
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

public abstract class LeaguePrizeGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lock;

  @Bindable
  protected String mImg;

  /**
   * A boxed Boolean, so getUnlock can return null as well as true or false, and callers must
   * handle all three.
   */
  @Bindable
  protected Boolean mUnlock;

  /**
   * The two views come from the array that the subclass maps; _localFieldCount is the number of
   * observable slots that it registers.
   */
  protected LeaguePrizeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView lock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.lock = lock;
  }

  public abstract void setImg(@Nullable String img);

  @Nullable
  public String getImg() {
    return mImg;
  }

  public abstract void setUnlock(@Nullable Boolean unlock);

  @Nullable
  public Boolean getUnlock() {
    return mUnlock;
  }

  @NonNull
  public static LeaguePrizeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeaguePrizeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeaguePrizeGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaguePrizeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates league_prize_gift; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LeaguePrizeGiftBinding>inflateInternal(inflater, R.layout.league_prize_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeaguePrizeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeaguePrizeGiftBinding>inflateInternal(inflater, R.layout.league_prize_gift, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LeaguePrizeGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from league_prize_gift and casts the result to this type.
    return (LeaguePrizeGiftBinding)bind(component, view, R.layout.league_prize_gift);
  }
}
