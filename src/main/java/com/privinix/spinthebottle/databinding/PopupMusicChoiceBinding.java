/*
 * Typed view references for the popup_music_choice layout, plus the MusicDialogModel it binds as
 * its model variable. The subclass maps the inflated hierarchy and passes eleven views to the
 * constructor, which stores them as final fields. setModel is left to the subclass, which tracks
 * the model for rebinding; getModel only returns the stored field. Callers get an instance from
 * inflate, which inflates R.layout.popup_music_choice, or from bind on a view already inflated
 * from it. Overloads without a component use DataBindingUtil's default component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.MusicDialogModel;

public abstract class PopupMusicChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout musicChoicePopup;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final TextView progressNumber;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @Bindable
  protected MusicDialogModel mModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks. The views follow in
   * the alphabetical order of their field names, so a new view must be inserted in that position
   * in both this signature and the subclass call.
   */
  protected PopupMusicChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, Guideline bottomGuideline, ImageButton closeButton,
      Guideline endGuideline, RecyclerView list, ConstraintLayout musicChoicePopup,
      LinearLayout progress, TextView progressNumber, Guideline startGuideline, TextView title,
      Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.list = list;
    this.musicChoicePopup = musicChoicePopup;
    this.progress = progress;
    this.progressNumber = progressNumber;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  /**
   * The subclass stores the model, registers it for change tracking and requests a rebind; null is
   * accepted.
   */
  public abstract void setModel(@Nullable MusicDialogModel model);

  @Nullable
  public MusicDialogModel getModel() {
    // Returns the model as last set, or null before any setModel call.
    return mModel;
  }

  @NonNull
  public static PopupMusicChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupMusicChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMusicChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMusicChoiceBinding>inflateInternal(inflater, R.layout.popup_music_choice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupMusicChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against a
    // container and the view starts detached.
    return ViewDataBinding.<PopupMusicChoiceBinding>inflateInternal(inflater, R.layout.popup_music_choice, null, false, component);
  }

  public static PopupMusicChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMusicChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a popup_music_choice layout.
    return (PopupMusicChoiceBinding)bind(component, view, R.layout.popup_music_choice);
  }
}
