/*
 * Abstract binding whose subclass supplies the three setters; each getter only returns the
 * protected field that the subclass keeps, so image and itemText read null and imgTransformation
 * reads 0 until they are set.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One feature row of the premium bottle pass popup: an image, moved by imgTransformation pixels,
 * and its description.
 */
public abstract class BottlePassPremiumRewardItemBinding extends ViewDataBinding {
  @Bindable
  protected android.graphics.drawable.Drawable mImage;

  /**
   * A primitive int, so it defaults to 0 and never reads as null.
   */
  @Bindable
  protected int mImgTransformation;

  /**
   * Held as a CharSequence, so styled text keeps its spans.
   */
  @Bindable
  protected java.lang.CharSequence mItemText;

  protected BottlePassPremiumRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable android.graphics.drawable.Drawable image);

  @Nullable
  public android.graphics.drawable.Drawable getImage() {
    return mImage;
  }

  public abstract void setImgTransformation(@Nullable int imgTransformation);

  @Nullable
  public int getImgTransformation() {
    return mImgTransformation;
  }

  public abstract void setItemText(@Nullable java.lang.CharSequence itemText);

  @Nullable
  public java.lang.CharSequence getItemText() {
    return mItemText;
  }
}
