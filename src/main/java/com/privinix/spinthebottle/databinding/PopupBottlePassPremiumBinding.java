/*
 * Declares the typed view handles and the model slot for the premium bottle-pass popup layout, and
 * offers static factories that either inflate that layout or attach to an already inflated view.
 * Every factory ends in the data-binding library's inflateInternal or bind, using the
 * popup_bottle_pass_premium layout id, and returns the concrete subclass that the library creates.
 * The fields are final and set once in the constructor. The model is changed only through
 * setModel, which subclasses implement.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium;
import com.privinix.spinthebottle.view.CustomScrollView;

public abstract class PopupBottlePassPremiumBinding extends ViewDataBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final LinearLayout allRewards;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout bottlePassPremium;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final FrameLayout buy;

  @NonNull
  public final TextView buyDescription;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CustomScrollView content;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout header;

  /**
   * A nested binding for the included prizes layout, not a plain view, so its own model and
   * pending state are driven through this object.
   */
  @NonNull
  public final LayoutLeaguePrizesBinding prizes;

  @NonNull
  public final LinearLayout rewards;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @Bindable
  protected BottlePassPremium mModel;

  protected PopupBottlePassPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action, LinearLayout allRewards, ImageView background,
      ConstraintLayout bottlePassPremium, Guideline bottomGuideline, FrameLayout buy,
      TextView buyDescription, ImageButton closeButton, CustomScrollView content,
      Guideline endGuideline, FrameLayout header, LayoutLeaguePrizesBinding prizes,
      LinearLayout rewards, Guideline startGuideline, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.allRewards = allRewards;
    this.background = background;
    this.bottlePassPremium = bottlePassPremium;
    this.bottomGuideline = bottomGuideline;
    this.buy = buy;
    this.buyDescription = buyDescription;
    this.closeButton = closeButton;
    this.content = content;
    this.endGuideline = endGuideline;
    this.header = header;
    this.prizes = prizes;
    this.rewards = rewards;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  /**
   * Implementations must store the model, mark it dirty and schedule a rebind; a null model is
   * accepted.
   */
  public abstract void setModel(@Nullable BottlePassPremium model);

  @Nullable
  public BottlePassPremium getModel() {
    return mModel;
  }

  @NonNull
  public static PopupBottlePassPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component. The implementing class requires a
    // non-null component, because its text bindings go through it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupBottlePassPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBottlePassPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument only fixes the return type; the library chooses the concrete
    // binding from the layout id.
    return ViewDataBinding.<PopupBottlePassPremiumBinding>inflateInternal(inflater, R.layout.popup_bottle_pass_premium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupBottlePassPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupBottlePassPremiumBinding>inflateInternal(inflater, R.layout.popup_bottle_pass_premium, null, false, component);
  }

  public static PopupBottlePassPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBottlePassPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout really is popup_bottle_pass_premium; bind fails on a view
    // from any other layout.
    return (PopupBottlePassPremiumBinding)bind(component, view, R.layout.popup_bottle_pass_premium);
  }
}
