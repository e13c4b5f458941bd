/*
 * Base for a VIP product row: it exposes the buy Button as a field set once by the constructor and
 * keeps the bound VipProduct in mVip, which getVip returns and a subclass's setVip replaces.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One VIP product with its buy button.
 */
public abstract class VipItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buyBtn;

  /**
   * May be null; getVip then returns null.
   */
  @Bindable
  protected com.privinix.spinthebottle.api.data.assets.AssetsData.VipProduct mVip;

  protected VipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyBtn = buyBtn;
  }

  public abstract void setVip(@Nullable com.privinix.spinthebottle.api.data.assets.AssetsData.VipProduct vip);

  @Nullable
  public com.privinix.spinthebottle.api.data.assets.AssetsData.VipProduct getVip() {
    return mVip;
  }
}
