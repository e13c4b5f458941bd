/*
 * Exposes the views of the popup_league_help layout as final fields and declares no bindable
 * variables. These views are a pager with a dots indicator, a title, a close button, a background
 * and four guidelines. Static inflate and bind methods build an instance from that layout. They
 * pass DataBindingUtil's default component when the caller gives none.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.view.DotsPagerIndicator;

public abstract class PopupLeagueHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ViewPager helpPager;

  @NonNull
  public final ConstraintLayout leaguePopupHelp;

  @NonNull
  public final DotsPagerIndicator pageIndicator;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Stores each view the caller has already resolved; _localFieldCount is how many observable
   * slots the superclass reserves, and the concrete binding passes zero because it observes
   * nothing.
   */
  protected PopupLeagueHelpBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView background, @NonNull Guideline bottomGuideline,
      @NonNull ImageButton closeButton, @NonNull Guideline endGuideline,
      @NonNull ViewPager helpPager, @NonNull ConstraintLayout leaguePopupHelp,
      @NonNull DotsPagerIndicator pageIndicator, @NonNull Guideline startGuideline,
      @NonNull TextView title, @NonNull Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.helpPager = helpPager;
    this.leaguePopupHelp = leaguePopupHelp;
    this.pageIndicator = pageIndicator;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @NonNull
  public static PopupLeagueHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component reaches the concrete binding, whose constructor requires one that is not null.
    // These overloads therefore depend on a default component having been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLeagueHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLeagueHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLeagueHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates popup_league_help through ViewDataBinding.inflateInternal; when attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<PopupLeagueHelpBinding>inflateInternal(inflater, R.layout.popup_league_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupLeagueHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupLeagueHelpBinding>inflateInternal(inflater, R.layout.popup_league_help, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopupLeagueHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_league_help layout for the cast to hold.
    return (PopupLeagueHelpBinding)bind(component, view, R.layout.popup_league_help);
  }
}
