/*
 * Declares typed view references and a GestureStoreData variable for the popup_gesture_locked
 * layout. It also has factories that inflate a new view tree or bind an existing one. A subclass
 * locates the views, passes them to the constructor and implements setGestureStoreData.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.assets.GestureStoreData;
import com.privinix.spinthebottle.view.ProgressBarView;

public abstract class PopupGestureLockedBinding extends ViewDataBinding {
  /**
   * Each view field is public, final and marked non-null, and is assigned once in the constructor.
   */
  @NonNull
  public final Button action;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout gestureLockedPopup;

  @NonNull
  public final Button know;

  @NonNull
  public final TextView lockCounter;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final Button ok;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ProgressBarView progress;

  @NonNull
  public final Space spacing;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * getGestureStoreData returns this as-is; it is null until data is set.
   */
  @Bindable
  protected GestureStoreData mGestureStoreData;

  /**
   * Each view argument is stored unchanged in its final field. _localFieldCount goes to
   * ViewDataBinding as the number of objects the binding may observe.
   */
  protected PopupGestureLockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action, ImageView background, Guideline bottomGuideline, LinearLayout buttons,
      ImageButton closeButton, TextView description, Guideline endGuideline,
      ConstraintLayout gestureLockedPopup, Button know, TextView lockCounter, ImageView lockIcon,
      Button ok, ImageView pic, ProgressBarView progress, Space spacing, Guideline startGuideline,
      TextView title, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.buttons = buttons;
    this.closeButton = closeButton;
    this.description = description;
    this.endGuideline = endGuideline;
    this.gestureLockedPopup = gestureLockedPopup;
    this.know = know;
    this.lockCounter = lockCounter;
    this.lockIcon = lockIcon;
    this.ok = ok;
    this.pic = pic;
    this.progress = progress;
    this.spacing = spacing;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  /**
   * Abstract; the concrete binding decides what to store and when to rebind.
   */
  public abstract void setGestureStoreData(@Nullable GestureStoreData GestureStoreData);

  @Nullable
  public GestureStoreData getGestureStoreData() {
    return mGestureStoreData;
  }

  @NonNull
  public static PopupGestureLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component. With attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupGestureLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGestureLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. The layout resource tells inflateInternal which binding to
    // build.
    return ViewDataBinding.<PopupGestureLockedBinding>inflateInternal(inflater, R.layout.popup_gesture_locked, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupGestureLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as above, with a null parent and no attachment.
    return ViewDataBinding.<PopupGestureLockedBinding>inflateInternal(inflater, R.layout.popup_gesture_locked, null, false, component);
  }

  public static PopupGestureLockedBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupGestureLockedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from popup_gesture_locked for
    // the cast to hold.
    return (PopupGestureLockedBinding)bind(component, view, R.layout.popup_gesture_locked);
  }
}
