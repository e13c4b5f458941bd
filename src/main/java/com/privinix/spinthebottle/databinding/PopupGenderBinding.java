/*
 * Declares typed view references and a GenderDialogModel variable for the popup_gender layout. It
 * also provides factory methods that inflate that layout or bind to it. A concrete subclass
 * implements setModel and does the actual binding. Callers get an instance from inflate or bind
 * and then pass it a model.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.GenderDialogModel;

public abstract class PopupGenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView ctx;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LinearLayout femaleBtn;

  @NonNull
  public final LinearLayout maleBtn;

  @NonNull
  public final FrameLayout popupGenderRoot;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Kept here so that getModel can return it. It is null until a model is set.
   */
  @Bindable
  protected GenderDialogModel mModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable objects the binding will watch.
   */
  protected PopupGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, Guideline bottomGuideline, TextView ctx, Guideline endGuideline,
      LinearLayout femaleBtn, LinearLayout maleBtn, FrameLayout popupGenderRoot,
      Guideline startGuideline, TextView title, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.ctx = ctx;
    this.endGuideline = endGuideline;
    this.femaleBtn = femaleBtn;
    this.maleBtn = maleBtn;
    this.popupGenderRoot = popupGenderRoot;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  /**
   * Abstract; the implementation stores the model and schedules a rebind. Null is accepted.
   */
  public abstract void setModel(@Nullable GenderDialogModel Model);

  @Nullable
  public GenderDialogModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The layout resource it passes decides which binding class
    // is built.
    return ViewDataBinding.<PopupGenderBinding>inflateInternal(inflater, R.layout.popup_gender, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupGenderBinding>inflateInternal(inflater, R.layout.popup_gender, null, false, component);
  }

  public static PopupGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id picks the binding type, so the view
    // must come from popup_gender for the cast to hold.
    return (PopupGenderBinding)bind(component, view, R.layout.popup_gender);
  }
}
