/*
 * Typed view references for the popup_music_full layout, with a MusicFullModel as its single
 * bindable variable. The subclass maps the inflated hierarchy and passes fifteen views to the
 * constructor, in the alphabetical order of the fields, and the constructor stores them as final
 * references. Four ImageButton tabs sit beside a ViewPager, a close button and a
 * CircularProgressIndicator. setModel is abstract, leaving the subclass to register the model for
 * change tracking, while getModel returns the stored field. Instances come from the inflate
 * overloads for R.layout.popup_music_full or from bind on an inflated view; overloads without a
 * component use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.MusicFullModel;
import com.privinix.spinthebottle.view.RoundedLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class PopupMusicFullBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RoundedLayout dialog;

  @NonNull
  public final Guideline endGuideline;

  /**
   * In the subclass's click handler, hotTab moves musicPager to page 0, popularTab to 1, recentTab
   * to 2 and searchTab to 3.
   */
  @NonNull
  public final ImageButton hotTab;

  @NonNull
  public final ConstraintLayout musicFullPopup;

  /**
   * Tab buttons select pages by fixed index; the tab icons follow MusicTabsModel.getTab(), not the
   * pager's current item.
   */
  @NonNull
  public final ViewPager musicPager;

  @NonNull
  public final ImageButton popularTab;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ImageButton recentTab;

  @NonNull
  public final ImageButton searchTab;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @Bindable
  protected MusicFullModel mModel;

  /**
   * _localFieldCount is the number of objects the subclass observes; it passes 2, for the model
   * and its tab model.
   */
  protected PopupMusicFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, Guideline bottomGuideline, ImageButton closeButton,
      RoundedLayout dialog, Guideline endGuideline, ImageButton hotTab,
      ConstraintLayout musicFullPopup, ViewPager musicPager, ImageButton popularTab,
      CircularProgressIndicator progress, ImageButton recentTab, ImageButton searchTab,
      Guideline startGuideline, TextView title, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.dialog = dialog;
    this.endGuideline = endGuideline;
    this.hotTab = hotTab;
    this.musicFullPopup = musicFullPopup;
    this.musicPager = musicPager;
    this.popularTab = popularTab;
    this.progress = progress;
    this.recentTab = recentTab;
    this.searchTab = searchTab;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  /**
   * Null is accepted; with no model the subclass reads the tab as 0, so the hot icon shows as
   * active.
   */
  public abstract void setModel(@Nullable MusicFullModel model);

  @Nullable
  public MusicFullModel getModel() {
    // Returns the model as last set, or null before any setModel call.
    return mModel;
  }

  @NonNull
  public static PopupMusicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupMusicFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMusicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMusicFullBinding>inflateInternal(inflater, R.layout.popup_music_full, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupMusicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the root detached for the caller to attach.
    return ViewDataBinding.<PopupMusicFullBinding>inflateInternal(inflater, R.layout.popup_music_full, null, false, component);
  }

  public static PopupMusicFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMusicFullBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a popup_music_full layout.
    return (PopupMusicFullBinding)bind(component, view, R.layout.popup_music_full);
  }
}
