/*
 * Abstract data binding for one bottle pass level row; a subclass supplies setLevel and applies a
 * BottlePassLevelViewModel to the views. Every view field is final and non-null, assigned once in
 * the constructor from the inflated layout, and each prize field is itself a nested
 * LayoutBottlePassPrizeBinding. The level sits in the bindable mLevel, which getLevel returns and
 * which stays null until a subclass stores one.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One level row of the bottle pass: the free and paid prizes with their animation copies, checks,
 * shines and places, and the level icon.
 */
public abstract class BottlePassLevelItemBinding extends ViewDataBinding {
  /**
   * The free and paid prizes, and their animation copies, all use the same nested prize layout
   * binding, so each one exposes that layout's own views.
   */
  @NonNull
  public final LayoutBottlePassPrizeBinding bottlePassPrizeFree;

  @NonNull
  public final LayoutBottlePassPrizeBinding bottlePassPrizeFreeAnimation;

  @NonNull
  public final LayoutBottlePassPrizeBinding bottlePassPrizePaid;

  @NonNull
  public final LayoutBottlePassPrizeBinding bottlePassPrizePaidAnimation;

  @NonNull
  public final android.widget.ImageView freeCheck;

  @NonNull
  public final android.widget.ImageView levelIcon;

  @NonNull
  public final android.widget.ImageView paidCheck;

  /**
   * placeFree is a plain View while placePremium is an ImageView, so only the premium place can be
   * given a drawable.
   */
  @NonNull
  public final android.view.View placeFree;

  @NonNull
  public final android.widget.ImageView placePremium;

  @NonNull
  public final android.widget.ImageView shineFree;

  @NonNull
  public final android.widget.ImageView shinePaid;

  @NonNull
  public final android.view.View tieLeft;

  @NonNull
  public final android.view.View tieRight;

  /**
   * getLevel returns this field as is, so it reflects whatever a subclass last stored.
   */
  @Bindable
  protected com.privinix.spinthebottle.model.popup.bottlepass.BottlePassLevelViewModel mLevel;

  protected BottlePassLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottlePassPrizeBinding bottlePassPrizeFree,
      LayoutBottlePassPrizeBinding bottlePassPrizeFreeAnimation,
      LayoutBottlePassPrizeBinding bottlePassPrizePaid,
      LayoutBottlePassPrizeBinding bottlePassPrizePaidAnimation,
      android.widget.ImageView freeCheck,
      android.widget.ImageView levelIcon,
      android.widget.ImageView paidCheck,
      android.view.View placeFree,
      android.widget.ImageView placePremium,
      android.widget.ImageView shineFree,
      android.widget.ImageView shinePaid,
      android.view.View tieLeft,
      android.view.View tieRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottlePassPrizeFree = bottlePassPrizeFree;
    this.bottlePassPrizeFreeAnimation = bottlePassPrizeFreeAnimation;
    this.bottlePassPrizePaid = bottlePassPrizePaid;
    this.bottlePassPrizePaidAnimation = bottlePassPrizePaidAnimation;
    this.freeCheck = freeCheck;
    this.levelIcon = levelIcon;
    this.paidCheck = paidCheck;
    this.placeFree = placeFree;
    this.placePremium = placePremium;
    this.shineFree = shineFree;
    this.shinePaid = shinePaid;
    this.tieLeft = tieLeft;
    this.tieRight = tieRight;
  }

  public abstract void setLevel(@Nullable com.privinix.spinthebottle.model.popup.bottlepass.BottlePassLevelViewModel level);

  @Nullable
  public com.privinix.spinthebottle.model.popup.bottlepass.BottlePassLevelViewModel getLevel() {
    return mLevel;
  }
}
