/*
 * Declares the typed view fields of the bottle pass popup layout, together with the static ways to
 * get a binding for it. A binding comes either from inflating R.layout.popup_bottle_pass or from
 * attaching to a view tree that is already inflated. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads that take one.
 * Subclasses call the protected constructor with views found in the tree and implement setModel.
 * getModel returns whatever mModel holds, which is null until it is set.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel;
import com.privinix.spinthebottle.view.RoundedLayout;

public abstract class PopupBottlePassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout bottlePassPopup;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RoundedLayout dialog;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout headerBack;

  @NonNull
  public final Button help;

  @NonNull
  public final RecyclerView levels;

  @NonNull
  public final LinearLayout premiumTimerBlock;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout purchase;

  @NonNull
  public final FrameLayout scoreLevel;

  @NonNull
  public final ImageView scoreStar;

  @NonNull
  public final ImageButton scrollDown;

  @NonNull
  public final ImageButton scrollUp;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final FrameLayout timer;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Holds the model set through setModel. The field is protected so that subclass code can read
   * and assign it.
   */
  protected BottlePassViewModel mModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed-field slots it tracks.
   * Each view argument is stored unchanged in the field of the same name, so a caller must pass
   * them in exactly this order.
   */
  protected PopupBottlePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ConstraintLayout bottlePassPopup, Guideline bottomGuideline,
      ImageButton closeButton, RoundedLayout dialog, Guideline endGuideline,
      ConstraintLayout headerBack, Button help, RecyclerView levels, LinearLayout premiumTimerBlock,
      ProgressBar progress, FrameLayout purchase, FrameLayout scoreLevel, ImageView scoreStar,
      ImageButton scrollDown, ImageButton scrollUp, Guideline startGuideline, FrameLayout timer,
      TextView timerText, TextView title, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottlePassPopup = bottlePassPopup;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.dialog = dialog;
    this.endGuideline = endGuideline;
    this.headerBack = headerBack;
    this.help = help;
    this.levels = levels;
    this.premiumTimerBlock = premiumTimerBlock;
    this.progress = progress;
    this.purchase = purchase;
    this.scoreLevel = scoreLevel;
    this.scoreStar = scoreStar;
    this.scrollDown = scrollDown;
    this.scrollUp = scrollUp;
    this.startGuideline = startGuideline;
    this.timer = timer;
    this.timerText = timerText;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  public abstract void setModel(@Nullable BottlePassViewModel model);

  @Nullable
  public BottlePassViewModel getModel() {
    return mModel;
  }

  /**
   * parent may be null. When attachToParent is true the inflated root is added to parent, and the
   * binding is returned in either case.
   */
  @NonNull
  public static PopupBottlePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching. Layout parameters that a parent would supply
   * are therefore not applied to the root.
   */
  @NonNull
  public static PopupBottlePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method. inflateInternal always uses
   * R.layout.popup_bottle_pass, so only the parent, the attach flag and the component vary.
   */
  @NonNull
  @Deprecated
  public static PopupBottlePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<PopupBottlePassBinding>inflateInternal(inflater, R.layout.popup_bottle_pass, parent, attachToParent, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PopupBottlePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<PopupBottlePassBinding>inflateInternal(inflater, R.layout.popup_bottle_pass, null, false, _bindingComponent);
  }

  /**
   * Binds a view tree that is already inflated from this layout instead of creating a new one,
   * using the default component.
   */
  public static PopupBottlePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBottlePassBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The lookup is made with R.layout.popup_bottle_pass. The result is cast to this abstract
    // type, and callers get the concrete subclass behind it.
    return (PopupBottlePassBinding)bind(_bindingComponent, view, R.layout.popup_bottle_pass);
  }
}
