/*
 * Holds the StoreGoods shown as a scheduled gift: mGift keeps the current value for getGift, and a
 * subclass implements setGift to store it and schedule the image refresh.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A scheduled gift: its store image.
 */
public abstract class ScheduledGiftItemBinding extends ViewDataBinding {
  /**
   * May be null; the subclass then hands a null image to its adapter.
   */
  @Bindable
  protected com.privinix.spinthebottle.api.data.assets.StoreGoods mGift;

  protected ScheduledGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGift(@Nullable com.privinix.spinthebottle.api.data.assets.StoreGoods gift);

  @Nullable
  public com.privinix.spinthebottle.api.data.assets.StoreGoods getGift() {
    return mGift;
  }
}
