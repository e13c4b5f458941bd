/*
 * Binds the league prizes layout to a PrizesModel. It exposes these views as final fields: the
 * prize containers, the gold and token amount texts, the stone image and five nested booster item
 * bindings. The static inflate and bind methods all resolve through ViewDataBinding for
 * R.layout.layout_league_prizes, which yields the concrete subclass. setModel is left to that
 * subclass, which stores the model and schedules a rebind.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.PrizesModel;
import com.privinix.spinthebottle.view.ScalableLayout;

public abstract class LayoutLeaguePrizesBinding extends ViewDataBinding {
  @NonNull
  public final ScalableLayout framePrize;

  @NonNull
  public final ScalableLayout frameStonePrize;

  @NonNull
  public final TextView goldAmount;

  @NonNull
  public final ScalableLayout goldPrize;

  /**
   * Each of the five booster fields is the binding of a nested booster item layout, so its child
   * views are reached through that binding rather than as a plain view.
   */
  @NonNull
  public final BoosterPrizeItemBinding kissFire;

  @NonNull
  public final BoosterPrizeItemBinding league5;

  @NonNull
  public final BoosterPrizeItemBinding leagueKiss2x;

  @NonNull
  public final BoosterPrizeItemBinding leagueKissLim10;

  @NonNull
  public final BoosterPrizeItemBinding refuseSlap;

  @NonNull
  public final ImageView stoneImage;

  @NonNull
  public final ScalableLayout stonePrize;

  @NonNull
  public final ScalableLayout tokenPrize;

  @NonNull
  public final TextView tokensAmount;

  @Bindable
  protected PrizesModel mModel;

  /**
   * Receives views the subclass has already located. The fields are final, so they stay fixed for
   * the binding's lifetime.
   */
  protected LayoutLeaguePrizesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScalableLayout framePrize, ScalableLayout frameStonePrize, TextView goldAmount,
      ScalableLayout goldPrize, BoosterPrizeItemBinding kissFire, BoosterPrizeItemBinding league5,
      BoosterPrizeItemBinding leagueKiss2x, BoosterPrizeItemBinding leagueKissLim10,
      BoosterPrizeItemBinding refuseSlap, ImageView stoneImage, ScalableLayout stonePrize,
      ScalableLayout tokenPrize, TextView tokensAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framePrize = framePrize;
    this.frameStonePrize = frameStonePrize;
    this.goldAmount = goldAmount;
    this.goldPrize = goldPrize;
    this.kissFire = kissFire;
    this.league5 = league5;
    this.leagueKiss2x = leagueKiss2x;
    this.leagueKissLim10 = leagueKissLim10;
    this.refuseSlap = refuseSlap;
    this.stoneImage = stoneImage;
    this.stonePrize = stonePrize;
    this.tokenPrize = tokenPrize;
    this.tokensAmount = tokensAmount;
  }

  /**
   * Implementations store the model and mark it for rebinding, and null is accepted.
   */
  public abstract void setModel(@Nullable PrizesModel model);

  @Nullable
  public PrizesModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutLeaguePrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, as do the other one-component
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLeaguePrizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and returns its binding. As with LayoutInflater, attachToRoot only has an
   * effect when root is non-null.
   */
  @NonNull
  @Deprecated
  public static LayoutLeaguePrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLeaguePrizesBinding>inflateInternal(inflater, R.layout.layout_league_prizes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLeaguePrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is left unattached, and its layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<LayoutLeaguePrizesBinding>inflateInternal(inflater, R.layout.layout_league_prizes, null, false, component);
  }

  /**
   * For a view already inflated from this layout, returns its binding through the default
   * component.
   */
  public static LayoutLeaguePrizesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLeaguePrizesBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLeaguePrizesBinding)bind(component, view, R.layout.layout_league_prizes);
  }
}
