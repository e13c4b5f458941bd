package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A gift offered in the tutorial: its store image; the adapter handles the click.
 */
public abstract class TutorialGiftItemBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mGift;

  protected TutorialGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGift(@Nullable java.lang.String gift);

  @Nullable
  public java.lang.String getGift() {
    return mGift;
  }
}
