/*
 * Holds typed references to the views of the tops popup layout and to the TopsModel that popup
 * shows. Instances come from the static inflate and bind methods, which pass the popup_tops layout
 * id to the data-binding library. The overloads without a component fill in the default component
 * from DataBindingUtil. A subclass supplies setTopsModel, and getTopsModel reads back the
 * protected field that subclass is expected to assign.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import androidx.viewpager.widget.ViewPager;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.TopsModel;
import com.privinix.spinthebottle.view.RoundedLayout;
import com.privinix.spinthebottle.view.TopIntervalTabsLayout;

public abstract class PopupTopsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final View blueBg;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LinearLayout categories;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RoundedLayout dialog;

  @NonNull
  public final ImageButton djTab;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageButton gesturesTab;

  @NonNull
  public final ImageButton haremTab;

  @NonNull
  public final View headerShadow;

  @NonNull
  public final TopIntervalTabsLayout intervals;

  @NonNull
  public final HorizontalScrollView intervalsScroll;

  @NonNull
  public final ImageButton kissTab;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ViewPager topsPager;

  @NonNull
  public final ConstraintLayout topsPopup;

  @NonNull
  public final ImageButton valuableTab;

  @Bindable
  protected TopsModel mTopsModel;

  protected PopupTopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, View blueBg, Guideline bottomGuideline, LinearLayout categories,
      ImageButton closeButton, RoundedLayout dialog, ImageButton djTab, Guideline endGuideline,
      ImageButton gesturesTab, ImageButton haremTab, View headerShadow,
      TopIntervalTabsLayout intervals, HorizontalScrollView intervalsScroll, ImageButton kissTab,
      Guideline startGuideline, TextView title, Guideline topGuideline, ViewPager topsPager,
      ConstraintLayout topsPopup, ImageButton valuableTab) {
    // _localFieldCount goes to the base class as the number of observable fields this binding
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is copied straight from its argument with no checks, so the @NonNull marks hold
    // only if the caller passes the views found in the layout.
    this.background = background;
    this.blueBg = blueBg;
    this.bottomGuideline = bottomGuideline;
    this.categories = categories;
    this.closeButton = closeButton;
    this.dialog = dialog;
    this.djTab = djTab;
    this.endGuideline = endGuideline;
    this.gesturesTab = gesturesTab;
    this.haremTab = haremTab;
    this.headerShadow = headerShadow;
    this.intervals = intervals;
    this.intervalsScroll = intervalsScroll;
    this.kissTab = kissTab;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
    this.topsPager = topsPager;
    this.topsPopup = topsPopup;
    this.valuableTab = valuableTab;
  }

  /**
   * The getter below only returns mTopsModel, so an implementation must assign that field for the
   * model to be readable afterwards.
   */
  public abstract void setTopsModel(@Nullable TopsModel topsModel);

  @Nullable
  public TopsModel getTopsModel() {
    return mTopsModel;
  }

  public static PopupTopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; otherwise root is used only
    // to supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PopupTopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopupTopsBinding bind(@NonNull View view) {
    // The view must come from popup_tops, since that layout id is what the library uses to pick
    // the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal fixes the return type, so no cast is needed
    // here.
    return ViewDataBinding.<PopupTopsBinding>inflateInternal(inflater, R.layout.popup_tops, root, attachToRoot, component);
  }

  @Deprecated
  public static PopupTopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupTopsBinding>inflateInternal(inflater, R.layout.popup_tops, null, false, component);
  }

  @Deprecated
  public static PopupTopsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a PopupTopsBinding for the popup_tops layout id.
    return (PopupTopsBinding)bind(component, view, R.layout.popup_tops);
  }
}
