/*
 * Base for the VIP description screen: it exposes the ViewPager and its DotsPagerIndicator as
 * fields set once by the constructor, and declares no bindable variables.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The VIP description pager with its page indicator.
 */
public abstract class VipDescriptionBinding extends ViewDataBinding {
  /**
   * Indicator view with the page_indicator id; the subclass passes it from slot 2.
   */
  @NonNull
  public final com.privinix.spinthebottle.view.DotsPagerIndicator pageIndicator;

  /**
   * Pager view with the vip_pager id; the subclass passes it from slot 1.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager vipPager;

  protected VipDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.privinix.spinthebottle.view.DotsPagerIndicator pageIndicator,
      androidx.viewpager.widget.ViewPager vipPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.vipPager = vipPager;
  }
}
